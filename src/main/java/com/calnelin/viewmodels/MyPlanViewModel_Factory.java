/*
 * Supplies MyPlanViewModel instances to Dagger. get constructs a new one from the stored
 * Application provider on every call, and newMyPlanViewModel builds one from an Application
 * supplied by the caller.
 */
package com.calnelin.viewmodels;

import android.app.Application;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class MyPlanViewModel_Factory implements Factory<MyPlanViewModel> {
  private final Provider<Application> applicationProvider;

  public MyPlanViewModel_Factory(Provider<Application> applicationProvider) {
    this.applicationProvider = applicationProvider;
  }

  @Override
  public MyPlanViewModel get() {
    // Nothing is cached, so two get calls return two distinct view models.
    return new MyPlanViewModel(applicationProvider.get());
  }

  public static MyPlanViewModel_Factory create(Provider<Application> applicationProvider) {
    return new MyPlanViewModel_Factory(applicationProvider);
  }

  /** Proxies {@link MyPlanViewModel#MyPlanViewModel} */
  public static MyPlanViewModel newMyPlanViewModel(Application application) {
    return new MyPlanViewModel(application);
  }
}
