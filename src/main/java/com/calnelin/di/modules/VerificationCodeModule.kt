/*
 * Provides the verification-code view model for the activity handed to the module, created from
 * the graph's Application.
 */
package com.calnelin.di.modules

import android.app.Application

import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.ViewModelProviders

import com.calnelin.ui.activity.VerificationCodeActivity
import com.calnelin.viewmodels.VerificationCodeViewModel

import dagger.Module
import dagger.Provides

@Module
class VerificationCodeModule(val activity: VerificationCodeActivity) {

    @Provides
    fun providesVerificationCodeViewModel(application: Application): VerificationCodeViewModel {
        // The activity's ViewModel store keeps the instance, so the factory below runs only when
        // none is stored, and later calls return the same object.
        return ViewModelProviders.of(activity, object : ViewModelProvider.Factory {
            override fun <T : ViewModel> create(modelClass: Class<T>): T {
                @Suppress("UNCHECKED_CAST")
                return VerificationCodeViewModel(application) as T
            }
        })[VerificationCodeViewModel::class.java]
    }
}
