package com.calnelin.di.components

import com.calnelin.di.modules.AccountSettingModule
import com.calnelin.di.scopes.SubComponentScope
import com.calnelin.ui.activity.AccountSettingActivity
import com.calnelin.viewmodels.AccountSettingViewModel

import dagger.Component

/**
 * SubComponentScope must differ from NetworkScope; Dagger rejects a component that reuses its
 * dependency's scope.
 */
@SubComponentScope
@Component(
    modules = [AccountSettingModule::class],
    dependencies = [NetworkComponent::class]
)
/**
 * Its module sees only what NetworkComponent exposes, ApiCalneLinService included; nothing else
 * from the network graph.
 */
interface AccountSettingComponent {

    fun getAccountSettingViewModel(): AccountSettingViewModel
    fun injectAccountSettingActivity(accountSettingActivity: AccountSettingActivity)
}
