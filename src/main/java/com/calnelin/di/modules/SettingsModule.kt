/*
 * Provides the settings screen's view model for the module's activity, constructed from the
 * graph's Application.
 */
package com.calnelin.di.modules

import android.app.Application

import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.ViewModelProviders

import com.calnelin.ui.activity.SettingsActivity
import com.calnelin.viewmodels.SettingsViewModel

import dagger.Module
import dagger.Provides

@Module
class SettingsModule(val activity: SettingsActivity) {

    @Provides
    fun providesSettingsViewModel(application: Application): SettingsViewModel {
        // Because the lookup goes through the activity's ViewModel store, repeated injections on
        // one activity share an instance.
        return ViewModelProviders.of(activity, object : ViewModelProvider.Factory {
            override fun <T : ViewModel> create(modelClass: Class<T>): T {
                @Suppress("UNCHECKED_CAST")
                return SettingsViewModel(application) as T
            }
        })[SettingsViewModel::class.java]
    }
}
