/*
 * Provides the account-setting view model, scoped to the activity given to the module and built
 * from the graph's Application.
 */
package com.calnelin.di.modules

import android.app.Application

import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.ViewModelProviders

import com.calnelin.ui.activity.AccountSettingActivity
import com.calnelin.viewmodels.AccountSettingViewModel

import dagger.Module
import dagger.Provides

@Module
class AccountSettingModule(val activity: AccountSettingActivity) {

    @Provides
    fun providesAccountSettingViewModel(application: Application): AccountSettingViewModel {
        // ViewModelProviders returns the instance already held in the activity's store, so the
        // factory runs only when none exists yet, and the instance survives configuration changes.
        return ViewModelProviders.of(activity, object : ViewModelProvider.Factory {
            override fun <T : ViewModel> create(modelClass: Class<T>): T {
                @Suppress("UNCHECKED_CAST")
                return AccountSettingViewModel(application) as T
            }
        })[AccountSettingViewModel::class.java]
    }
}
