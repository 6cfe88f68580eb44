/*
 * Adds ApiCalneLinService on top of AppComponent and re-exposes Application, Context and Prefs,
 * because dependent components see only a dependency's own provision methods.
 */
package com.calnelin.di.components

import android.app.Application
import android.content.Context

import com.calnelin.data.ApiCalneLinService
import com.calnelin.di.modules.NetworkModule
import com.calnelin.di.scopes.NetworkScope
import com.calnelin.utils.Prefs

import dagger.Component

@NetworkScope
@Component(
    modules = [NetworkModule::class],
    dependencies = [AppComponent::class]
)
interface NetworkComponent {

    fun getCalneLinApiClient(): ApiCalneLinService
    fun getApplication(): Application
    fun getContext(): Context
    fun getPref(): Prefs
}
