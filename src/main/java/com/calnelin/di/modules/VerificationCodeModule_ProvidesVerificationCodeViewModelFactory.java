/*
 * Builds a VerificationCodeViewModel on demand. get() asks the Application provider for a value,
 * passes it to the module's method and rejects a null result. The static create and proxy methods
 * let callers build the factory, or call the module method directly, without going through an
 * existing factory instance.
 */
package com.calnelin.di.modules;

import android.app.Application;

import com.calnelin.viewmodels.VerificationCodeViewModel;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

/**
 * Supplies VerificationCodeViewModel by calling the module's providesVerificationCodeViewModel; every get()
 * runs that module method again with a fresh Application lookup.
 */
public final class VerificationCodeModule_ProvidesVerificationCodeViewModelFactory implements Factory<VerificationCodeViewModel> {
  /**
   * Module whose providesVerificationCodeViewModel does the real construction; the same instance
   * is reused for every get() call.
   */
  private final VerificationCodeModule module;

  private final Provider<Application> applicationProvider;

  public VerificationCodeModule_ProvidesVerificationCodeViewModelFactory(VerificationCodeModule module,
      Provider<Application> applicationProvider) {
    this.module = module;
    this.applicationProvider = applicationProvider;
  }

  @Override
  public VerificationCodeViewModel get() {
    return proxyProvidesVerificationCodeViewModel(module, applicationProvider.get());
  }

  public static VerificationCodeModule_ProvidesVerificationCodeViewModelFactory create(VerificationCodeModule module,
      Provider<Application> applicationProvider) {
    return new VerificationCodeModule_ProvidesVerificationCodeViewModelFactory(module, applicationProvider);
  }

  public static VerificationCodeViewModel proxyProvidesVerificationCodeViewModel(VerificationCodeModule instance,
      Application application) {
    // Preconditions.checkNotNull throws a NullPointerException with this message when the module
    // returns null, so a caller of get() or of this proxy never receives null.
    return Preconditions.checkNotNull(instance.providesVerificationCodeViewModel(application), "Cannot return null from a non-@Nullable @Provides method");
  }
}
