/*
 * Supplies the confirm-password screen's view model for the activity handed to the module,
 * creating it from the graph's Application.
 */
package com.calnelin.di.modules

import android.app.Application

import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.ViewModelProviders

import com.calnelin.ui.activity.ConfirmPasswordActivity
import com.calnelin.viewmodels.ConfirmPasswordViewModel

import dagger.Module
import dagger.Provides

@Module
class ConfirmPasswordModule(val activity: ConfirmPasswordActivity) {

    @Provides
    fun providesConfirmPasswordViewModel(application: Application): ConfirmPasswordViewModel {
        return ViewModelProviders.of(activity, object : ViewModelProvider.Factory {
            // The factory ignores the requested class and always constructs
            // ConfirmPasswordViewModel. The unchecked cast is sound only because the lookup passes
            // that class.
            override fun <T : ViewModel> create(modelClass: Class<T>): T {
                @Suppress("UNCHECKED_CAST")
                return ConfirmPasswordViewModel(application) as T
            }
        })[ConfirmPasswordViewModel::class.java]
    }
}
