/*
 * Provides the home screen's HomeViewModel through the fragment's ViewModelProvider and a
 * NotificationManager taken from the Application's system services.
 */
package com.calnelin.di.modules

import android.app.Application
import android.app.NotificationManager
import android.content.Context

import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.ViewModelProviders

import com.calnelin.ui.fragment.HomeFragment
import com.calnelin.viewmodels.HomeViewModel

import dagger.Module
import dagger.Provides

@Module
class HomeModule(val homeFragment: HomeFragment) {

    @Provides
    fun providesHomeViewModel(application: Application, notificationManager: NotificationManager): HomeViewModel {
        // ViewModelProviders.of reuses any HomeViewModel already in the fragment's store, so the
        // factory, and its arguments, are used only on first creation.
        return ViewModelProviders.of(homeFragment, object : ViewModelProvider.Factory {
            // Ignores modelClass and always builds HomeViewModel, hence the unchecked cast.
            override fun <T : ViewModel> create(modelClass: Class<T>): T {
                @Suppress("UNCHECKED_CAST")
                return HomeViewModel(application, notificationManager, homeFragment) as T
            }
        })[HomeViewModel::class.java]
    }

    @Provides
    fun providesNotificationManager(application: Application): NotificationManager {
        return application.getSystemService(Context.NOTIFICATION_SERVICE) as NotificationManager
    }
}
