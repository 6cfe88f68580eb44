/*
 * Creates ForgotPasswordViewModel objects for the graph: each get() asks applicationProvider for
 * the Application, then the static proxy calls providesForgotPasswordViewModel on the held module
 * and throws if it returns null. The factory keeps no result between calls.
 */
package com.calnelin.di.modules;

import android.app.Application;

import com.calnelin.viewmodels.ForgotPasswordViewModel;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class ForgotPasswordModule_ProvidesForgotPasswordViewModelFactory implements Factory<ForgotPasswordViewModel> {
  /**
   * The same module instance serves every get() call.
   */
  private final ForgotPasswordModule module;

  private final Provider<Application> applicationProvider;

  public ForgotPasswordModule_ProvidesForgotPasswordViewModelFactory(
      ForgotPasswordModule module, Provider<Application> applicationProvider) {
    this.module = module;
    this.applicationProvider = applicationProvider;
  }

  @Override
  public ForgotPasswordViewModel get() {
    return proxyProvidesForgotPasswordViewModel(module, applicationProvider.get());
  }

  public static ForgotPasswordModule_ProvidesForgotPasswordViewModelFactory create(
      ForgotPasswordModule module, Provider<Application> applicationProvider) {
    return new ForgotPasswordModule_ProvidesForgotPasswordViewModelFactory(module, applicationProvider);
  }

  public static ForgotPasswordViewModel proxyProvidesForgotPasswordViewModel(
      ForgotPasswordModule instance, Application application) {
    // A null return becomes a NullPointerException carrying this message.
    return Preconditions.checkNotNull(instance.providesForgotPasswordViewModel(application), "Cannot return null from a non-@Nullable @Provides method");
  }
}
