package com.calnelin.di.modules;

import android.app.Application;

import com.calnelin.viewmodels.ConfirmPasswordViewModel;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

/**
 * Yields ConfirmPasswordViewModel by calling ConfirmPasswordModule.providesSignUpViewModel with
 * the graph's Application. The return type, not the method name, decides what this binds; nothing
 * is cached between calls.
 */
public final class ConfirmPasswordModule_ProvidesSignUpViewModelFactory implements Factory<ConfirmPasswordViewModel> {
  private final ConfirmPasswordModule module;

  private final Provider<Application> applicationProvider;

  public ConfirmPasswordModule_ProvidesSignUpViewModelFactory(ConfirmPasswordModule module,
      Provider<Application> applicationProvider) {
    this.module = module;
    this.applicationProvider = applicationProvider;
  }

  @Override
  public ConfirmPasswordViewModel get() {
    return proxyProvidesSignUpViewModel(module, applicationProvider.get());
  }

  public static ConfirmPasswordModule_ProvidesSignUpViewModelFactory create(
      ConfirmPasswordModule module, Provider<Application> applicationProvider) {
    return new ConfirmPasswordModule_ProvidesSignUpViewModelFactory(module, applicationProvider);
  }

  public static ConfirmPasswordViewModel proxyProvidesSignUpViewModel(
      ConfirmPasswordModule instance, Application application) {
    // Null from the module method throws NullPointerException here instead of reaching the caller.
    return Preconditions.checkNotNull(instance.providesSignUpViewModel(application), "Cannot return null from a non-@Nullable @Provides method");
  }
}
