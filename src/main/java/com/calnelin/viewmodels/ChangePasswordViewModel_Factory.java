/*
 * Creates ChangePasswordViewModel objects on demand for Dagger. The factory keeps one Application
 * provider and get builds a new view model from its value, while newChangePasswordViewModel builds
 * one from an Application given directly.
 */
package com.calnelin.viewmodels;

import android.app.Application;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class ChangePasswordViewModel_Factory implements Factory<ChangePasswordViewModel> {
  private final Provider<Application> applicationProvider;

  public ChangePasswordViewModel_Factory(Provider<Application> applicationProvider) {
    // The provider is stored without a null check, so a null provider surfaces as a
    // NullPointerException on the first get call.
    this.applicationProvider = applicationProvider;
  }

  @Override
  public ChangePasswordViewModel get() {
    return new ChangePasswordViewModel(applicationProvider.get());
  }

  public static ChangePasswordViewModel_Factory create(Provider<Application> applicationProvider) {
    return new ChangePasswordViewModel_Factory(applicationProvider);
  }

  /** Proxies {@link ChangePasswordViewModel#ChangePasswordViewModel} */
  public static ChangePasswordViewModel newChangePasswordViewModel(Application application) {
    return new ChangePasswordViewModel(application);
  }
}
