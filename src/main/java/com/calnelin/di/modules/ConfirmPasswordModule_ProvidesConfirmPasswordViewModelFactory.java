/*
 * Bridges ConfirmPasswordModule into the Dagger graph through two entry points: the instance
 * get(), which resolves the Application lazily from its provider, and the static proxy, which
 * takes an Application directly and performs the null check.
 */
package com.calnelin.di.modules;

import android.app.Application;

import com.calnelin.viewmodels.ConfirmPasswordViewModel;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

/**
 * Yields ConfirmPasswordViewModel by calling ConfirmPasswordModule.providesConfirmPasswordViewModel with
 * the graph's Application. The return type, not the method name, decides what this binds; nothing
 * is cached between calls.
 */
public final class ConfirmPasswordModule_ProvidesConfirmPasswordViewModelFactory implements Factory<ConfirmPasswordViewModel> {
  private final ConfirmPasswordModule module;

  /**
   * Held unresolved; the Application is requested from it on every get() call.
   */
  private final Provider<Application> applicationProvider;

  public ConfirmPasswordModule_ProvidesConfirmPasswordViewModelFactory(ConfirmPasswordModule module,
      Provider<Application> applicationProvider) {
    this.module = module;
    this.applicationProvider = applicationProvider;
  }

  @Override
  public ConfirmPasswordViewModel get() {
    return proxyProvidesConfirmPasswordViewModel(module, applicationProvider.get());
  }

  /**
   * Static alternative to the constructor with identical arguments.
   */
  public static ConfirmPasswordModule_ProvidesConfirmPasswordViewModelFactory create(
      ConfirmPasswordModule module, Provider<Application> applicationProvider) {
    return new ConfirmPasswordModule_ProvidesConfirmPasswordViewModelFactory(module, applicationProvider);
  }

  public static ConfirmPasswordViewModel proxyProvidesConfirmPasswordViewModel(
      ConfirmPasswordModule instance, Application application) {
    // Throws NullPointerException with this message when the module method returns null, so
    // callers never receive null.
    return Preconditions.checkNotNull(instance.providesConfirmPasswordViewModel(application), "Cannot return null from a non-@Nullable @Provides method");
  }
}
