/*
 * Root graph exposing AppModule's Application, Context and Prefs; dependent components can read
 * only these three bindings from it.
 */
package com.calnelin.di.components

import android.app.Application
import android.content.Context

import com.calnelin.di.modules.AppModule
import com.calnelin.di.scopes.ApplicationScope
import com.calnelin.utils.Prefs

import dagger.Component

@ApplicationScope
@Component(
    modules = [AppModule::class]
)
interface AppComponent {
    fun getApplication(): Application
    fun getContext(): Context
    fun getPref(): Prefs

}
