/*
 * Provides SettingsViewModel from SettingsModule and injects SettingsActivity, using only
 * Application, Context and Prefs from AppComponent.
 */
package com.calnelin.di.components

import com.calnelin.di.modules.SettingsModule
import com.calnelin.di.scopes.SubComponentScope
import com.calnelin.ui.activity.SettingsActivity
import com.calnelin.viewmodels.SettingsViewModel

import dagger.Component

@SubComponentScope
@Component(
    modules = [SettingsModule::class],
    dependencies = [AppComponent::class]
)
/**
 * Depends on AppComponent, so no ApiCalneLinService binding is reachable from SettingsModule.
 */
interface SettingsComponent {

    fun getSettingsViewModel(): SettingsViewModel
    /**
     * Invoke before SettingsActivity reads any of its injected fields.
     */
    fun injectSettingsActivity(settingsActivity: SettingsActivity)
}
