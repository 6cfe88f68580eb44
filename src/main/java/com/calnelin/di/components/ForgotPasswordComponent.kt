/*
 * Supplies ForgotPasswordViewModel and field injection for ForgotPasswordActivity;
 * ForgotPasswordModule can use only NetworkComponent's four provisions: ApiCalneLinService,
 * Application, Context and Prefs.
 */
package com.calnelin.di.components

import com.calnelin.di.modules.ForgotPasswordModule
import com.calnelin.di.scopes.SubComponentScope
import com.calnelin.ui.activity.ForgotPasswordActivity
import com.calnelin.viewmodels.ForgotPasswordViewModel

import dagger.Component

@SubComponentScope
@Component(
    modules = [ForgotPasswordModule::class],
    dependencies = [NetworkComponent::class]
)
interface ForgotPasswordComponent {

    fun getForgotPasswordViewModel(): ForgotPasswordViewModel
    /**
     * Must run before the activity touches its injected fields.
     */
    fun injectForgotPasswordActivity(forgotPasswordActivity: ForgotPasswordActivity)
}
