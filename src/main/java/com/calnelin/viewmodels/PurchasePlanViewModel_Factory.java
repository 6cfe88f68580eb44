/*
 * Produces PurchasePlanViewModel objects on demand for Dagger from a single Application provider.
 * A static create wraps the provider, and a static newPurchasePlanViewModel constructs directly
 * from an Application.
 */
package com.calnelin.viewmodels;

import android.app.Application;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class PurchasePlanViewModel_Factory implements Factory<PurchasePlanViewModel> {
  private final Provider<Application> applicationProvider;

  public PurchasePlanViewModel_Factory(Provider<Application> applicationProvider) {
    this.applicationProvider = applicationProvider;
  }

  @Override
  public PurchasePlanViewModel get() {
    // A new view model is constructed per call, and the Application comes from the provider each
    // time.
    return new PurchasePlanViewModel(applicationProvider.get());
  }

  public static PurchasePlanViewModel_Factory create(Provider<Application> applicationProvider) {
    return new PurchasePlanViewModel_Factory(applicationProvider);
  }

  /** Proxies {@link PurchasePlanViewModel#PurchasePlanViewModel} */
  public static PurchasePlanViewModel newPurchasePlanViewModel(Application application) {
    return new PurchasePlanViewModel(application);
  }
}
