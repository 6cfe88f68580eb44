/*
 * Builds ChangePasswordViewModel from ChangePasswordModule, reaching only the API client,
 * Application, Context and Prefs that NetworkComponent exposes.
 */
package com.calnelin.di.components

import com.calnelin.di.modules.ChangePasswordModule
import com.calnelin.di.scopes.SubComponentScope
import com.calnelin.ui.activity.ChangePasswordActivity
import com.calnelin.viewmodels.ChangePasswordViewModel

import dagger.Component

@SubComponentScope
@Component(
    modules = [ChangePasswordModule::class],
    dependencies = [NetworkComponent::class]
)
interface ChangePasswordComponent {

    fun getChangePasswordViewModel(): ChangePasswordViewModel
    /**
     * Call before the activity reads its injected members.
     */
    fun injectChangePasswordActivity(changePasswordActivity: ChangePasswordActivity)
}
