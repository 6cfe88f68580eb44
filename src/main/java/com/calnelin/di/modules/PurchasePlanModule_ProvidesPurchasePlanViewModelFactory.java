/*
 * A Dagger factory. The constructor or create() stores the module and an Application provider.
 * Each get() reads that provider and passes both to the static proxy, which calls the module
 * method and rejects a null result.
 */
package com.calnelin.di.modules;

import android.app.Application;

import com.calnelin.viewmodels.PurchasePlanViewModel;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

/**
 * Yields PurchasePlanViewModel through PurchasePlanModule.providesPurchasePlanViewModel using the
 * graph's Application. The return type decides the binding, not the method name; each get() calls
 * the module again.
 */
public final class PurchasePlanModule_ProvidesPurchasePlanViewModelFactory implements Factory<PurchasePlanViewModel> {
  private final PurchasePlanModule module;

  private final Provider<Application> applicationProvider;

  public PurchasePlanModule_ProvidesPurchasePlanViewModelFactory(PurchasePlanModule module,
      Provider<Application> applicationProvider) {
    this.module = module;
    this.applicationProvider = applicationProvider;
  }

  @Override
  public PurchasePlanViewModel get() {
    // The Application is fetched at every get(), not once at construction, so the provider's own
    // scoping decides whether it is the same instance.
    return proxyProvidesPurchasePlanViewModel(module, applicationProvider.get());
  }

  public static PurchasePlanModule_ProvidesPurchasePlanViewModelFactory create(PurchasePlanModule module,
      Provider<Application> applicationProvider) {
    return new PurchasePlanModule_ProvidesPurchasePlanViewModelFactory(module, applicationProvider);
  }

  public static PurchasePlanViewModel proxyProvidesPurchasePlanViewModel(PurchasePlanModule instance,
      Application application) {
    // When the module returns null, checkNotNull throws a NullPointerException with this message,
    // so get() never hands out null.
    return Preconditions.checkNotNull(instance.providesPurchasePlanViewModel(application), "Cannot return null from a non-@Nullable @Provides method");
  }
}
