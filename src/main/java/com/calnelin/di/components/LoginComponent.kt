/*
 * Provides LoginViewModel and injects LoginActivity; LoginModule sees only what NetworkComponent
 * exposes, including ApiCalneLinService.
 */
package com.calnelin.di.components

import com.calnelin.di.modules.LoginModule
import com.calnelin.di.scopes.SubComponentScope
import com.calnelin.ui.activity.LoginActivity
import com.calnelin.viewmodels.LoginViewModel

import dagger.Component

@SubComponentScope
@Component(
    modules = [LoginModule::class],
    dependencies = [NetworkComponent::class]
)
interface LoginComponent {

    fun getLoginViewModel(): LoginViewModel
    /**
     * Run before LoginActivity reads injected fields.
     */
    fun injectLoginActivity(loginActivity: LoginActivity)
}
