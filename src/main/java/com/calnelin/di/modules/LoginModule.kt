/*
 * Provides the login screen's view model, stored against the activity given to the module and
 * built from the Application.
 */
package com.calnelin.di.modules

import android.app.Application

import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.ViewModelProviders

import com.calnelin.ui.activity.LoginActivity
import com.calnelin.viewmodels.LoginViewModel

import dagger.Module
import dagger.Provides

@Module
class LoginModule(val activity: LoginActivity) {

    @Provides
    fun providesLoginViewModel(application: Application): LoginViewModel {
        return ViewModelProviders.of(activity, object : ViewModelProvider.Factory {
            // Always builds LoginViewModel whatever modelClass says, and the lookup below requests
            // only that class.
            override fun <T : ViewModel> create(modelClass: Class<T>): T {
                @Suppress("UNCHECKED_CAST")
                return LoginViewModel(application) as T
            }
        })[LoginViewModel::class.java]
    }
}
