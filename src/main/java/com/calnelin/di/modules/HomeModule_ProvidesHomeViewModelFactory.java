/*
 * Supplies HomeViewModel, the one view model factory here that needs two dependencies: get()
 * resolves both the Application and a NotificationManager from their providers, then the static
 * proxy passes them to HomeModule.providesHomeViewModel and rejects null.
 * HomeModule_ProvidesNotificationManagerFactory in this package also produces a
 * NotificationManager from HomeModule.
 */
package com.calnelin.di.modules;

import android.app.Application;
import android.app.NotificationManager;

import com.calnelin.viewmodels.HomeViewModel;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class HomeModule_ProvidesHomeViewModelFactory implements Factory<HomeViewModel> {
  private final HomeModule module;

  private final Provider<Application> applicationProvider;

  private final Provider<NotificationManager> notificationManagerProvider;

  public HomeModule_ProvidesHomeViewModelFactory(HomeModule module,
      Provider<Application> applicationProvider,
      Provider<NotificationManager> notificationManagerProvider) {
    this.module = module;
    this.applicationProvider = applicationProvider;
    this.notificationManagerProvider = notificationManagerProvider;
  }

  @Override
  public HomeViewModel get() {
    // Java evaluates arguments left to right, so the Application is fetched before the
    // NotificationManager, in the parameter order of providesHomeViewModel.
    return proxyProvidesHomeViewModel(module, applicationProvider.get(), notificationManagerProvider.get());
  }

  public static HomeModule_ProvidesHomeViewModelFactory create(HomeModule module,
      Provider<Application> applicationProvider,
      Provider<NotificationManager> notificationManagerProvider) {
    return new HomeModule_ProvidesHomeViewModelFactory(module, applicationProvider, notificationManagerProvider);
  }

  public static HomeViewModel proxyProvidesHomeViewModel(HomeModule instance,
      Application application, NotificationManager notificationManager) {
    return Preconditions.checkNotNull(instance.providesHomeViewModel(application, notificationManager), "Cannot return null from a non-@Nullable @Provides method");
  }
}
