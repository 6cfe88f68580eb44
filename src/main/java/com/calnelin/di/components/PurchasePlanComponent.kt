package com.calnelin.di.components

import com.calnelin.di.modules.PurchasePlanModule
import com.calnelin.di.scopes.SubComponentScope
import com.calnelin.ui.activity.PurchasePlanActivity
import com.calnelin.viewmodels.PurchasePlanViewModel

import dagger.Component

@SubComponentScope
@Component(
    modules = [PurchasePlanModule::class],
    dependencies = [NetworkComponent::class]
)
/**
 * Needs NetworkComponent for ApiCalneLinService; depending on AppComponent alone would leave the
 * API client unbound.
 */
interface PurchasePlanComponent {

    fun getPurchasePlanViewModel(): PurchasePlanViewModel
    fun injectPurchasePlanActivity(purchasePlanActivity: PurchasePlanActivity)
}
