/*
 * Exposes a NotificationManager to the graph by passing the Application, fetched on each get(), to
 * HomeModule.providesNotificationManager through the static proxy. The result is null-checked, and
 * a new call to the module is made on every get() rather than storing the manager here.
 */
package com.calnelin.di.modules;

import android.app.Application;
import android.app.NotificationManager;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class HomeModule_ProvidesNotificationManagerFactory implements Factory<NotificationManager> {
  private final HomeModule module;

  private final Provider<Application> applicationProvider;

  public HomeModule_ProvidesNotificationManagerFactory(HomeModule module,
      Provider<Application> applicationProvider) {
    this.module = module;
    this.applicationProvider = applicationProvider;
  }

  @Override
  public NotificationManager get() {
    return proxyProvidesNotificationManager(module, applicationProvider.get());
  }

  public static HomeModule_ProvidesNotificationManagerFactory create(HomeModule module,
      Provider<Application> applicationProvider) {
    return new HomeModule_ProvidesNotificationManagerFactory(module, applicationProvider);
  }

  public static NotificationManager proxyProvidesNotificationManager(HomeModule instance,
      Application application) {
    // If the module returns null instead of a manager, this throws NullPointerException with the
    // message shown.
    return Preconditions.checkNotNull(instance.providesNotificationManager(application), "Cannot return null from a non-@Nullable @Provides method");
  }
}
