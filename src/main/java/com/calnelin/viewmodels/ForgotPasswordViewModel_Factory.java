/*
 * Builds ForgotPasswordViewModel objects for Dagger from one Application provider, constructing a
 * fresh view model on each get call. create and the constructor only store the provider, and
 * newForgotPasswordViewModel builds from an Application given directly.
 */
package com.calnelin.viewmodels;

import android.app.Application;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class ForgotPasswordViewModel_Factory implements Factory<ForgotPasswordViewModel> {
  private final Provider<Application> applicationProvider;

  public ForgotPasswordViewModel_Factory(Provider<Application> applicationProvider) {
    this.applicationProvider = applicationProvider;
  }

  @Override
  public ForgotPasswordViewModel get() {
    // The provider is read on every call rather than once at construction, so each result gets
    // whatever the provider yields at that moment.
    return new ForgotPasswordViewModel(applicationProvider.get());
  }

  public static ForgotPasswordViewModel_Factory create(Provider<Application> applicationProvider) {
    return new ForgotPasswordViewModel_Factory(applicationProvider);
  }

  /** Proxies {@link ForgotPasswordViewModel#ForgotPasswordViewModel} */
  public static ForgotPasswordViewModel newForgotPasswordViewModel(Application application) {
    return new ForgotPasswordViewModel(application);
  }
}
