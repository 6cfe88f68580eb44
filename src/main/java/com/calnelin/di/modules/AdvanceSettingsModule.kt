/*
 * Hands out the advanced-settings view model for the activity this module was built with,
 * constructing it from the graph's Application.
 */
package com.calnelin.di.modules

import android.app.Application

import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.ViewModelProviders

import com.calnelin.ui.activity.AdvancedSettingsActivity
import com.calnelin.viewmodels.AdvanceSettingsViewModel

import dagger.Module
import dagger.Provides

@Module
class AdvanceSettingsModule(val activity: AdvancedSettingsActivity) {

    @Provides
    fun providesAdvanceSettingViewModel(application: Application): AdvanceSettingsViewModel {
        return ViewModelProviders.of(activity, object : ViewModelProvider.Factory {
            // create ignores modelClass and always builds AdvanceSettingsViewModel; the unchecked
            // cast holds because the lookup below asks only for that class.
            override fun <T : ViewModel> create(modelClass: Class<T>): T {
                @Suppress("UNCHECKED_CAST")
                return AdvanceSettingsViewModel(application) as T
            }
        })[AdvanceSettingsViewModel::class.java]
    }
}
