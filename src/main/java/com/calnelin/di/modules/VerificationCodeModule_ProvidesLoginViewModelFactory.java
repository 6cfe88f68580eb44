package com.calnelin.di.modules;

import android.app.Application;

import com.calnelin.viewmodels.VerificationCodeViewModel;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

/**
 * Supplies VerificationCodeViewModel by calling the module's providesLoginViewModel; every get()
 * runs that module method again with a fresh Application lookup.
 */
public final class VerificationCodeModule_ProvidesLoginViewModelFactory implements Factory<VerificationCodeViewModel> {
  private final VerificationCodeModule module;

  private final Provider<Application> applicationProvider;

  public VerificationCodeModule_ProvidesLoginViewModelFactory(VerificationCodeModule module,
      Provider<Application> applicationProvider) {
    this.module = module;
    this.applicationProvider = applicationProvider;
  }

  @Override
  public VerificationCodeViewModel get() {
    // The Application is read from its provider on each call, not captured when the factory is
    // built.
    return proxyProvidesLoginViewModel(module, applicationProvider.get());
  }

  public static VerificationCodeModule_ProvidesLoginViewModelFactory create(VerificationCodeModule module,
      Provider<Application> applicationProvider) {
    return new VerificationCodeModule_ProvidesLoginViewModelFactory(module, applicationProvider);
  }

  public static VerificationCodeViewModel proxyProvidesLoginViewModel(VerificationCodeModule instance,
      Application application) {
    // A null from the module method throws NullPointerException with this message, so null is
    // never injected.
    return Preconditions.checkNotNull(instance.providesLoginViewModel(application), "Cannot return null from a non-@Nullable @Provides method");
  }
}
