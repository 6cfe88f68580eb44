/*
 * Supplies VerificationCodeViewModel and injects VerificationCodeActivity, with NetworkComponent's
 * ApiCalneLinService, Application, Context and Prefs as the only bindings VerificationCodeModule
 * gets from outside.
 */
package com.calnelin.di.components

import com.calnelin.di.modules.VerificationCodeModule
import com.calnelin.di.scopes.SubComponentScope
import com.calnelin.ui.activity.VerificationCodeActivity
import com.calnelin.viewmodels.VerificationCodeViewModel

import dagger.Component

@SubComponentScope
@Component(
    modules = [VerificationCodeModule::class],
    dependencies = [NetworkComponent::class]
)
interface VerificationCodeComponent {

    fun getVerificationCodeViewModel(): VerificationCodeViewModel
    /**
     * Must be called before VerificationCodeActivity reads its injected fields.
     */
    fun injectVerificationCodeActivity(verificationCodeActivity: VerificationCodeActivity)
}
