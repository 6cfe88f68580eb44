/*
 * Provides ServerListViewModel and a FusedLocationProviderClient for ServerListActivity, with
 * AppComponent's Application, Context and Prefs as the only outside bindings.
 */
package com.calnelin.di.components

import com.google.android.gms.location.FusedLocationProviderClient
import com.calnelin.di.modules.ServerListModule
import com.calnelin.di.scopes.SubComponentScope
import com.calnelin.ui.activity.ServerListActivity
import com.calnelin.viewmodels.ServerListViewModel

import dagger.Component

@SubComponentScope
@Component(
    modules = [ServerListModule::class],
    dependencies = [AppComponent::class]
)
interface ServerListComponent {

    /**
     * Not among AppComponent's provisions, so ServerListModule has to bind it.
     */
    fun getFusedLocationProviderClient(): FusedLocationProviderClient
    fun getServerListViewModel(): ServerListViewModel
    fun injectServerListActivity(serverListActivity: ServerListActivity)
}
