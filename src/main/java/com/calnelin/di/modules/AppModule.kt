/*
 * Binds the constructor's BaseApplication as Application, its application context as Context, and
 * Prefs obtained from that Context.
 */
package com.calnelin.di.modules

import android.app.Application
import android.content.Context

import com.calnelin.base.BaseApplication
import com.calnelin.di.scopes.ApplicationScope
import com.calnelin.utils.Prefs

import dagger.Module
import dagger.Provides

@Module
class AppModule(val application: BaseApplication) {

    @Provides
    @ApplicationScope
    fun provideApplication(): Application = application

    @Provides
    fun provideContext(): Context = application.applicationContext

    /**
     * Throws NullPointerException via !! when Prefs.getInstance returns null.
     */
    @Provides
    fun providePrefs(context: Context): Prefs = Prefs.getInstance(context)!!
}
