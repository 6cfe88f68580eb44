/*
 * Creates SignUpViewModel instances for Dagger. The factory holds one Application provider, get
 * builds a fresh view model from it per call, and newSignUpViewModel builds one from an
 * Application passed in.
 */
package com.calnelin.viewmodels;

import android.app.Application;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class SignUpViewModel_Factory implements Factory<SignUpViewModel> {
  private final Provider<Application> applicationProvider;

  public SignUpViewModel_Factory(Provider<Application> applicationProvider) {
    this.applicationProvider = applicationProvider;
  }

  @Override
  public SignUpViewModel get() {
    // Each call yields a distinct object, and no result is reused across calls.
    return new SignUpViewModel(applicationProvider.get());
  }

  public static SignUpViewModel_Factory create(Provider<Application> applicationProvider) {
    return new SignUpViewModel_Factory(applicationProvider);
  }

  /** Proxies {@link SignUpViewModel#SignUpViewModel} */
  public static SignUpViewModel newSignUpViewModel(Application application) {
    return new SignUpViewModel(application);
  }
}
