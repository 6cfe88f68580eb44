/*
 * Serves HomeViewModel and NotificationManager via HomeModule, with only AppComponent's
 * Application, Context and Prefs as outside bindings.
 */
package com.calnelin.di.components

import android.app.NotificationManager

import com.calnelin.di.modules.HomeModule
import com.calnelin.di.scopes.SubComponentScope
import com.calnelin.ui.fragment.HomeFragment
import com.calnelin.viewmodels.HomeViewModel

import dagger.Component

@SubComponentScope
@Component(
    modules = [HomeModule::class],
    dependencies = [AppComponent::class]
)
interface HomeComponent {

    fun getHomeViewModel(): HomeViewModel
    fun getNotificationManager(): NotificationManager
    /**
     * Call before HomeFragment reads its injected fields.
     */
    fun injectHomeFragment(homeFragment: HomeFragment)
}
