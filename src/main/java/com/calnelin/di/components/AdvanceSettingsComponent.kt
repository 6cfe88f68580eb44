package com.calnelin.di.components

import com.calnelin.di.modules.AdvanceSettingsModule
import com.calnelin.di.scopes.SubComponentScope
import com.calnelin.ui.activity.AdvancedSettingsActivity
import com.calnelin.viewmodels.AdvanceSettingsViewModel

import dagger.Component

@SubComponentScope
@Component(
    modules = [AdvanceSettingsModule::class],
    dependencies = [AppComponent::class]
)
/**
 * Depends on AppComponent, so only Application, Context and Prefs reach its module;
 * ApiCalneLinService is unavailable.
 */
interface AdvanceSettingsComponent {

    fun getAdvanceSettingViewModel(): AdvanceSettingsViewModel
    fun injectAdvanceSettingActivity(advancedSettingsActivity: AdvancedSettingsActivity)
}
