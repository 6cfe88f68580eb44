/*
 * Builds SignUpViewModel for SignUpActivity; SignUpModule can reach only NetworkComponent's
 * ApiCalneLinService, Application, Context and Prefs from outside.
 */
package com.calnelin.di.components

import com.calnelin.di.modules.SignUpModule
import com.calnelin.di.scopes.SubComponentScope
import com.calnelin.ui.activity.SignUpActivity
import com.calnelin.viewmodels.SignUpViewModel

import dagger.Component

@SubComponentScope
@Component(
    modules = [SignUpModule::class],
    dependencies = [NetworkComponent::class]
)
interface SignUpComponent {

    fun getSignUpViewModel(): SignUpViewModel
    /**
     * Call before SignUpActivity uses its injected members.
     */
    fun injectSignUpActivity(signUpActivity: SignUpActivity)
}
