/*
 * Builds AccountSettingViewModel instances for Dagger from a single Application provider. get
 * constructs a fresh view model on every call, while the static newAccountSettingViewModel builds
 * one from an Application passed in directly.
 */
package com.calnelin.viewmodels;

import android.app.Application;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class AccountSettingViewModel_Factory implements Factory<AccountSettingViewModel> {
  private final Provider<Application> applicationProvider;

  public AccountSettingViewModel_Factory(Provider<Application> applicationProvider) {
    this.applicationProvider = applicationProvider;
  }

  @Override
  public AccountSettingViewModel get() {
    // No instance is cached here, so any sharing of the result depends on how this factory is
    // bound.
    return new AccountSettingViewModel(applicationProvider.get());
  }

  public static AccountSettingViewModel_Factory create(
      Provider<Application> applicationProvider) {
    return new AccountSettingViewModel_Factory(applicationProvider);
  }

  /** Proxies {@link AccountSettingViewModel#AccountSettingViewModel} */
  public static AccountSettingViewModel newAccountSettingViewModel(Application application) {
    return new AccountSettingViewModel(application);
  }
}
