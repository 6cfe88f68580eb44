package com.calnelin.di.components

import com.calnelin.di.modules.ConfirmPasswordModule
import com.calnelin.di.scopes.SubComponentScope
import com.calnelin.ui.activity.ConfirmPasswordActivity
import com.calnelin.viewmodels.ConfirmPasswordViewModel

import dagger.Component

@SubComponentScope
@Component(
    modules = [ConfirmPasswordModule::class],
    dependencies = [NetworkComponent::class]
)
/**
 * ApiCalneLinService, Application, Context and Prefs arrive only through NetworkComponent; anything
 * else must come from ConfirmPasswordModule.
 */
interface ConfirmPasswordComponent {

    fun getConfirmPasswordViewModel(): ConfirmPasswordViewModel
    fun injectConfirmPasswordActivity(confirmPasswordActivity: ConfirmPasswordActivity)
}
