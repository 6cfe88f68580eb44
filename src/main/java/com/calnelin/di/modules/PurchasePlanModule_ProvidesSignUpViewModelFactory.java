package com.calnelin.di.modules;

import android.app.Application;

import com.calnelin.viewmodels.PurchasePlanViewModel;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

/**
 * Yields PurchasePlanViewModel through PurchasePlanModule.providesSignUpViewModel using the
 * graph's Application. The return type decides the binding, not the method name; each get() calls
 * the module again.
 */
public final class PurchasePlanModule_ProvidesSignUpViewModelFactory implements Factory<PurchasePlanViewModel> {
  private final PurchasePlanModule module;

  private final Provider<Application> applicationProvider;

  public PurchasePlanModule_ProvidesSignUpViewModelFactory(PurchasePlanModule module,
      Provider<Application> applicationProvider) {
    this.module = module;
    this.applicationProvider = applicationProvider;
  }

  @Override
  public PurchasePlanViewModel get() {
    return proxyProvidesSignUpViewModel(module, applicationProvider.get());
  }

  public static PurchasePlanModule_ProvidesSignUpViewModelFactory create(PurchasePlanModule module,
      Provider<Application> applicationProvider) {
    return new PurchasePlanModule_ProvidesSignUpViewModelFactory(module, applicationProvider);
  }

  public static PurchasePlanViewModel proxyProvidesSignUpViewModel(PurchasePlanModule instance,
      Application application) {
    // A null view model throws NullPointerException with this message.
    return Preconditions.checkNotNull(instance.providesSignUpViewModel(application), "Cannot return null from a non-@Nullable @Provides method");
  }
}
