/*
 * Supplies the plan screen's view model for the module's activity, constructed from the graph's
 * Application.
 */
package com.calnelin.di.modules

import android.app.Application

import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.ViewModelProviders

import com.calnelin.ui.activity.MyPlanActivity
import com.calnelin.viewmodels.MyPlanViewModel

import dagger.Module
import dagger.Provides

@Module
class MyPlanModule(val activity: MyPlanActivity) {

    @Provides
    fun providesMyPlanViewModel(application: Application): MyPlanViewModel {
        // Returns the instance held in the activity's ViewModel store and runs the factory only
        // the first time for that store.
        return ViewModelProviders.of(activity, object : ViewModelProvider.Factory {
            override fun <T : ViewModel> create(modelClass: Class<T>): T {
                @Suppress("UNCHECKED_CAST")
                return MyPlanViewModel(application) as T
            }
        })[MyPlanViewModel::class.java]
    }
}
