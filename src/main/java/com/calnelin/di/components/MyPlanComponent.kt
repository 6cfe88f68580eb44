/*
 * Wires MyPlanViewModel for MyPlanActivity; MyPlanModule can draw on NetworkComponent's API
 * client, Application, Context and Prefs, the only bindings it can reach from outside.
 */
package com.calnelin.di.components

import com.calnelin.di.modules.MyPlanModule
import com.calnelin.di.scopes.SubComponentScope
import com.calnelin.ui.activity.MyPlanActivity
import com.calnelin.viewmodels.MyPlanViewModel

import dagger.Component

@SubComponentScope
@Component(
    modules = [MyPlanModule::class],
    dependencies = [NetworkComponent::class]
)
interface MyPlanComponent {

    fun getMyPlanViewModel(): MyPlanViewModel
    fun injectMyPlanActivity(myPlanActivity: MyPlanActivity)
}
