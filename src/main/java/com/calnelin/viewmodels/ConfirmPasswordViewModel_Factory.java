/*
 * Lets Dagger obtain ConfirmPasswordViewModel instances. get pulls the Application from the stored
 * provider and constructs a new view model each time, and the static newConfirmPasswordViewModel
 * offers the same construction for an Application already in hand.
 */
package com.calnelin.viewmodels;

import android.app.Application;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class ConfirmPasswordViewModel_Factory implements Factory<ConfirmPasswordViewModel> {
  private final Provider<Application> applicationProvider;

  public ConfirmPasswordViewModel_Factory(Provider<Application> applicationProvider) {
    this.applicationProvider = applicationProvider;
  }

  @Override
  public ConfirmPasswordViewModel get() {
    // Whatever the provider returns is passed straight to the constructor with no check of its
    // own.
    return new ConfirmPasswordViewModel(applicationProvider.get());
  }

  public static ConfirmPasswordViewModel_Factory create(Provider<Application> applicationProvider) {
    return new ConfirmPasswordViewModel_Factory(applicationProvider);
  }

  /** Proxies {@link ConfirmPasswordViewModel#ConfirmPasswordViewModel} */
  public static ConfirmPasswordViewModel newConfirmPasswordViewModel(Application application) {
    return new ConfirmPasswordViewModel(application);
  }
}
