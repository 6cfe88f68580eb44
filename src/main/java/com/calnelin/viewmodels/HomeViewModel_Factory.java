/*
 * Supplies HomeViewModel instances to Dagger from three providers, for the Application, the
 * NotificationManager and a HomeFragment. get asks each provider once per call and passes the
 * values to the constructor in that order, so each call yields a new view model. newHomeViewModel
 * does the same with values the caller already holds.
 */
package com.calnelin.viewmodels;

import android.app.Application;
import android.app.NotificationManager;

import com.calnelin.ui.fragment.HomeFragment;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class HomeViewModel_Factory implements Factory<HomeViewModel> {
  private final Provider<Application> applicationProvider;

  private final Provider<NotificationManager> notificationManagerProvider;

  private final Provider<HomeFragment> homeFragmentProvider;

  public HomeViewModel_Factory(
      Provider<Application> applicationProvider,
      Provider<NotificationManager> notificationManagerProvider,
      Provider<HomeFragment> homeFragmentProvider) {
    this.applicationProvider = applicationProvider;
    this.notificationManagerProvider = notificationManagerProvider;
    this.homeFragmentProvider = homeFragmentProvider;
  }

  @Override
  public HomeViewModel get() {
    // Java evaluates these arguments left to right, so if one provider throws, the later ones are
    // not called and no view model is built.
    return new HomeViewModel(
        applicationProvider.get(), notificationManagerProvider.get(), homeFragmentProvider.get());
  }

  public static HomeViewModel_Factory create(
      Provider<Application> applicationProvider,
      Provider<NotificationManager> notificationManagerProvider,
      Provider<HomeFragment> homeFragmentProvider) {
    return new HomeViewModel_Factory(
        applicationProvider, notificationManagerProvider, homeFragmentProvider);
  }

  /** Proxies {@link HomeViewModel#HomeViewModel} */
  public static HomeViewModel newHomeViewModel(
      Application application, NotificationManager manager, HomeFragment fragment) {
    return new HomeViewModel(application, manager, fragment);
  }
}
