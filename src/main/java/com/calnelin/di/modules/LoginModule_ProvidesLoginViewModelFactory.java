/*
 * Provides LoginViewModel: get() resolves the Application from its provider, and the static proxy
 * calls LoginModule.providesLoginViewModel with it, throwing if the module returns null. Nothing
 * is stored apart from the module and the provider.
 */
package com.calnelin.di.modules;

import android.app.Application;

import com.calnelin.viewmodels.LoginViewModel;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class LoginModule_ProvidesLoginViewModelFactory implements Factory<LoginViewModel> {
  private final LoginModule module;

  private final Provider<Application> applicationProvider;

  public LoginModule_ProvidesLoginViewModelFactory(LoginModule module,
      Provider<Application> applicationProvider) {
    this.module = module;
    this.applicationProvider = applicationProvider;
  }

  @Override
  public LoginViewModel get() {
    return proxyProvidesLoginViewModel(module, applicationProvider.get());
  }

  public static LoginModule_ProvidesLoginViewModelFactory create(LoginModule module,
      Provider<Application> applicationProvider) {
    return new LoginModule_ProvidesLoginViewModelFactory(module, applicationProvider);
  }

  /**
   * Usable without a factory instance when an Application is already at hand; it applies the same
   * null check as get().
   */
  public static LoginViewModel proxyProvidesLoginViewModel(LoginModule instance,
      Application application) {
    return Preconditions.checkNotNull(instance.providesLoginViewModel(application), "Cannot return null from a non-@Nullable @Provides method");
  }
}
