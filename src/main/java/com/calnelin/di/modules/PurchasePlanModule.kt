/*
 * Provides the purchase-plan view model for the activity passed to the module, created with the
 * graph's Application.
 */
package com.calnelin.di.modules

import android.app.Application

import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.ViewModelProviders

import com.calnelin.ui.activity.PurchasePlanActivity
import com.calnelin.viewmodels.PurchasePlanViewModel

import dagger.Module
import dagger.Provides

@Module
class PurchasePlanModule(val activity: PurchasePlanActivity) {

    @Provides
    fun providesPurchasePlanViewModel(application: Application): PurchasePlanViewModel {
        return ViewModelProviders.of(activity, object : ViewModelProvider.Factory {
            // PurchasePlanViewModel is built whatever class is asked for; the unchecked cast
            // matches because the lookup names only that class.
            override fun <T : ViewModel> create(modelClass: Class<T>): T {
                @Suppress("UNCHECKED_CAST")
                return PurchasePlanViewModel(application) as T
            }
        })[PurchasePlanViewModel::class.java]
    }
}
