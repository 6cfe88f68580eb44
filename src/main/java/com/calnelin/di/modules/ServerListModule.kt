/*
 * Supplies two activity-bound objects for the server list. One is its view model, kept in the
 * activity's ViewModel store and built from the Application; the other is a fused location client.
 */
package com.calnelin.di.modules

import android.app.Application

import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.ViewModelProviders

import com.calnelin.ui.activity.ServerListActivity
import com.calnelin.viewmodels.ServerListViewModel
import com.google.android.gms.location.FusedLocationProviderClient
import com.google.android.gms.location.LocationServices

import dagger.Module
import dagger.Provides

@Module
class ServerListModule(val activity: ServerListActivity) {

    @Provides
    fun providesServerListViewModel(application: Application): ServerListViewModel {
        // The factory runs only when the store holds no ServerListViewModel yet.
        return ViewModelProviders.of(activity, object : ViewModelProvider.Factory {
            override fun <T : ViewModel> create(modelClass: Class<T>): T {
                @Suppress("UNCHECKED_CAST")
                return ServerListViewModel(application) as T
            }
        })[ServerListViewModel::class.java]
    }

    /**
     * Each call asks LocationServices for a client tied to the activity, and nothing here caches
     * it.
     */
    @Provides
    fun providesFusedLocationProviderClient(): FusedLocationProviderClient =
        LocationServices.getFusedLocationProviderClient(activity)
}
