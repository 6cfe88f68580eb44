/*
 * Builds VerificationCodeViewModel instances for Dagger from a stored Application provider. get
 * constructs a new one on each call, and newVerificationCodeViewModel constructs one from an
 * Application the caller already holds.
 */
package com.calnelin.viewmodels;

import android.app.Application;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class VerificationCodeViewModel_Factory implements Factory<VerificationCodeViewModel> {
  private final Provider<Application> applicationProvider;

  public VerificationCodeViewModel_Factory(Provider<Application> applicationProvider) {
    this.applicationProvider = applicationProvider;
  }

  @Override
  public VerificationCodeViewModel get() {
    // Each call reads the provider again and returns a new view model, so any single shared
    // instance must come from how the factory is bound.
    return new VerificationCodeViewModel(applicationProvider.get());
  }

  public static VerificationCodeViewModel_Factory create(
      Provider<Application> applicationProvider) {
    return new VerificationCodeViewModel_Factory(applicationProvider);
  }

  /** Proxies {@link VerificationCodeViewModel#VerificationCodeViewModel} */
  public static VerificationCodeViewModel newVerificationCodeViewModel(Application application) {
    return new VerificationCodeViewModel(application);
  }
}
