/*
 * Produces AdvanceSettingsViewModel objects for Dagger, taking the Application from one stored
 * provider. The static create wraps a provider in a new factory, and newAdvanceSettingsViewModel
 * skips the provider for callers that already hold an Application.
 */
package com.calnelin.viewmodels;

import android.app.Application;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class AdvanceSettingsViewModel_Factory implements Factory<AdvanceSettingsViewModel> {
  private final Provider<Application> applicationProvider;

  public AdvanceSettingsViewModel_Factory(Provider<Application> applicationProvider) {
    this.applicationProvider = applicationProvider;
  }

  @Override
  public AdvanceSettingsViewModel get() {
    // Each call asks the provider again and constructs a new view model, with nothing kept between
    // calls.
    return new AdvanceSettingsViewModel(applicationProvider.get());
  }

  public static AdvanceSettingsViewModel_Factory create(
      Provider<Application> applicationProvider) {
    return new AdvanceSettingsViewModel_Factory(applicationProvider);
  }

  /** Proxies {@link AdvanceSettingsViewModel#AdvanceSettingsViewModel} */
  public static AdvanceSettingsViewModel newAdvanceSettingsViewModel(Application application) {
    return new AdvanceSettingsViewModel(application);
  }
}
