/*
 * Supplies the sign-up view model bound to the module's activity, built with the graph's
 * Application.
 */
package com.calnelin.di.modules

import android.app.Application

import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.ViewModelProviders

import com.calnelin.ui.activity.SignUpActivity
import com.calnelin.viewmodels.SignUpViewModel

import dagger.Module
import dagger.Provides

@Module
class SignUpModule(val activity: SignUpActivity) {

    @Provides
    fun providesSignUpViewModel(application: Application): SignUpViewModel {
        return ViewModelProviders.of(activity, object : ViewModelProvider.Factory {
            // Builds SignUpViewModel for any requested class, and the lookup only ever requests
            // that one.
            override fun <T : ViewModel> create(modelClass: Class<T>): T {
                @Suppress("UNCHECKED_CAST")
                return SignUpViewModel(application) as T
            }
        })[SignUpViewModel::class.java]
    }
}
