/*
 * Sets the view model, Prefs and ApiCalneLinService on a PurchasePlanActivity. injectMembers
 * queries its three providers in that fixed order, once each per call, and gives each value to a
 * public static setter that assigns the field directly. The setters also allow one field to be set
 * alone, without an injector instance.
 */
package com.calnelin.ui.activity;

import com.calnelin.data.ApiCalneLinService;
import com.calnelin.utils.Prefs;
import com.calnelin.viewmodels.PurchasePlanViewModel;

import dagger.MembersInjector;

import javax.inject.Provider;

/**
 * Injects the view model, Prefs and ApiCalneLinService into PurchasePlanActivity. The fields hold
 * null until injectMembers runs.
 */
public final class PurchasePlanActivity_MembersInjector implements MembersInjector<PurchasePlanActivity> {
  private final Provider<PurchasePlanViewModel> purchasePlanViewModelProvider;

  private final Provider<Prefs> prefsProvider;

  private final Provider<ApiCalneLinService> apiCalneLinServiceProvider;

  public PurchasePlanActivity_MembersInjector(
      Provider<PurchasePlanViewModel> purchasePlanViewModelProvider, Provider<Prefs> prefsProvider,
      Provider<ApiCalneLinService> apiCalneLinServiceProvider) {
    this.purchasePlanViewModelProvider = purchasePlanViewModelProvider;
    this.prefsProvider = prefsProvider;
    this.apiCalneLinServiceProvider = apiCalneLinServiceProvider;
  }

  /**
   * Just wraps the providers; creating the injector triggers no provider calls.
   */
  public static MembersInjector<PurchasePlanActivity> create(
      Provider<PurchasePlanViewModel> purchasePlanViewModelProvider, Provider<Prefs> prefsProvider,
      Provider<ApiCalneLinService> apiCalneLinServiceProvider) {
    return new PurchasePlanActivity_MembersInjector(purchasePlanViewModelProvider, prefsProvider, apiCalneLinServiceProvider);
  }

  @Override
  public void injectMembers(PurchasePlanActivity instance) {
    // The providers run in sequence; a failure in the Prefs provider leaves the view model set but
    // apiCalneLinService untouched.
    injectPurchasePlanViewModel(instance, purchasePlanViewModelProvider.get());
    injectPrefs(instance, prefsProvider.get());
    injectApiCalneLinService(instance, apiCalneLinServiceProvider.get());
  }

  public static void injectPurchasePlanViewModel(PurchasePlanActivity instance,
      PurchasePlanViewModel purchasePlanViewModel) {
    // Since the field is written directly, purchasePlanViewModel must be visible from this package
    // and not final.
    instance.purchasePlanViewModel = purchasePlanViewModel;
  }

  public static void injectPrefs(PurchasePlanActivity instance, Prefs prefs) {
    instance.prefs = prefs;
  }

  public static void injectApiCalneLinService(PurchasePlanActivity instance,
      ApiCalneLinService apiCalneLinService) {
    instance.apiCalneLinService = apiCalneLinService;
  }
}
