/*
 * Provides the forgot-password view model, scoped to the module's activity and created with the
 * graph's Application.
 */
package com.calnelin.di.modules

import android.app.Application

import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.ViewModelProviders

import com.calnelin.ui.activity.ForgotPasswordActivity
import com.calnelin.viewmodels.ForgotPasswordViewModel

import dagger.Module
import dagger.Provides

@Module
class ForgotPasswordModule(val activity: ForgotPasswordActivity) {

    @Provides
    fun providesForgotPasswordViewModel(application: Application): ForgotPasswordViewModel {
        // Because the instance comes from the activity's ViewModel store, the factory is invoked
        // only when no ForgotPasswordViewModel is stored there yet.
        return ViewModelProviders.of(activity, object : ViewModelProvider.Factory {
            override fun <T : ViewModel> create(modelClass: Class<T>): T {
                @Suppress("UNCHECKED_CAST")
                return ForgotPasswordViewModel(application) as T
            }
        })[ForgotPasswordViewModel::class.java]
    }
}
