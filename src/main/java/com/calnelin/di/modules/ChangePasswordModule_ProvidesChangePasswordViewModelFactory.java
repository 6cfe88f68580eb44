/*
 * Produces ChangePasswordViewModel for the Dagger graph: get() reads the Application from
 * applicationProvider and forwards it, with the stored module, to the static proxy, which calls
 * providesChangePasswordViewModel and guards against null. No instance is kept between calls.
 */
package com.calnelin.di.modules;

import android.app.Application;

import com.calnelin.viewmodels.ChangePasswordViewModel;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class ChangePasswordModule_ProvidesChangePasswordViewModelFactory implements Factory<ChangePasswordViewModel> {
  private final ChangePasswordModule module;

  private final Provider<Application> applicationProvider;

  public ChangePasswordModule_ProvidesChangePasswordViewModelFactory(
      ChangePasswordModule module, Provider<Application> applicationProvider) {
    this.module = module;
    this.applicationProvider = applicationProvider;
  }

  @Override
  public ChangePasswordViewModel get() {
    return proxyProvidesChangePasswordViewModel(module, applicationProvider.get());
  }

  /**
   * Static builder equivalent to the constructor; it only stores the two arguments, so nothing is
   * resolved until get().
   */
  public static ChangePasswordModule_ProvidesChangePasswordViewModelFactory create(
      ChangePasswordModule module, Provider<Application> applicationProvider) {
    return new ChangePasswordModule_ProvidesChangePasswordViewModelFactory(module, applicationProvider);
  }

  public static ChangePasswordViewModel proxyProvidesChangePasswordViewModel(
      ChangePasswordModule instance, Application application) {
    return Preconditions.checkNotNull(instance.providesChangePasswordViewModel(application), "Cannot return null from a non-@Nullable @Provides method");
  }
}
