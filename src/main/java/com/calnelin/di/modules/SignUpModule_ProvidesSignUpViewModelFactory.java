/*
 * Creates SignUpViewModel on request: get() obtains the Application from its provider and hands
 * it, with the stored module, to the static proxy, which calls providesSignUpViewModel and throws
 * NullPointerException if it returns null. The module method runs again on each get().
 */
package com.calnelin.di.modules;

import android.app.Application;

import com.calnelin.viewmodels.SignUpViewModel;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class SignUpModule_ProvidesSignUpViewModelFactory implements Factory<SignUpViewModel> {
  private final SignUpModule module;

  private final Provider<Application> applicationProvider;

  public SignUpModule_ProvidesSignUpViewModelFactory(SignUpModule module,
      Provider<Application> applicationProvider) {
    this.module = module;
    this.applicationProvider = applicationProvider;
  }

  @Override
  public SignUpViewModel get() {
    // If applicationProvider yields null, the module method still receives it, because only the
    // module's return value is null-checked.
    return proxyProvidesSignUpViewModel(module, applicationProvider.get());
  }

  public static SignUpModule_ProvidesSignUpViewModelFactory create(SignUpModule module,
      Provider<Application> applicationProvider) {
    return new SignUpModule_ProvidesSignUpViewModelFactory(module, applicationProvider);
  }

  public static SignUpViewModel proxyProvidesSignUpViewModel(SignUpModule instance,
      Application application) {
    return Preconditions.checkNotNull(instance.providesSignUpViewModel(application), "Cannot return null from a non-@Nullable @Provides method");
  }
}
