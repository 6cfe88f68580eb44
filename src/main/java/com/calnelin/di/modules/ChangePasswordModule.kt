/*
 * Provides the change-password view model tied to the activity passed to the module's constructor,
 * built from the graph's Application.
 */
package com.calnelin.di.modules

import android.app.Application

import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.ViewModelProviders

import com.calnelin.ui.activity.ChangePasswordActivity
import com.calnelin.viewmodels.ChangePasswordViewModel

import dagger.Module
import dagger.Provides

@Module
class ChangePasswordModule(val activity: ChangePasswordActivity) {

    @Provides
    fun providesChangePasswordViewModel(application: Application): ChangePasswordViewModel {
        // The lookup goes through the activity's ViewModel store, so repeated provider calls on
        // one activity return the same instance and the factory runs only once for that store.
        return ViewModelProviders.of(activity, object : ViewModelProvider.Factory {
            override fun <T : ViewModel> create(modelClass: Class<T>): T {
                @Suppress("UNCHECKED_CAST")
                return ChangePasswordViewModel(application) as T
            }
        })[ChangePasswordViewModel::class.java]
    }
}
