/*
 * Fills a PurchasePlanActivity with its view model, Prefs and API service, all drawn through a
 * NetworkComponent. The PurchasePlanModule builds the view model from the NetworkComponent's
 * Application. Prefs and the service are fetched from the NetworkComponent on every injection.
 * Build needs both the module and the NetworkComponent and has no defaults.
 */
package com.calnelin.di.components;

import com.calnelin.di.modules.PurchasePlanModule;
import com.calnelin.di.modules.PurchasePlanModule_ProvidesPurchasePlanViewModelFactory;
import com.calnelin.ui.activity.PurchasePlanActivity;
import com.calnelin.ui.activity.PurchasePlanActivity_MembersInjector;
import com.calnelin.viewmodels.PurchasePlanViewModel;

import dagger.internal.Preconditions;

public final class DaggerPurchasePlanComponent implements PurchasePlanComponent {
  private final PurchasePlanModule purchasePlanModule;

  private final NetworkComponent networkComponent;

  private DaggerPurchasePlanComponent(PurchasePlanModule purchasePlanModule, NetworkComponent networkComponent) {
    this.networkComponent = networkComponent;
    this.purchasePlanModule = purchasePlanModule;
  }

  public static Builder builder() {
    return new Builder();
  }

  /**
   * Runs the module provider again on each call, after checking that the NetworkComponent's
   * Application is not null.
   */
  @Override
  public PurchasePlanViewModel getPurchasePlanViewModel() {
    return PurchasePlanModule_ProvidesPurchasePlanViewModelFactory.proxyProvidesPurchasePlanViewModel(
        purchasePlanModule, Preconditions.checkNotNull(networkComponent.getApplication(), "Cannot return null from a non-@Nullable component method"));
  }

  /**
   * Injection changes the passed activity in place, so the instance the helper returns is dropped.
   */
  @Override
  public void injectPurchasePlanActivity(PurchasePlanActivity activity) {
    injectPurchasePlanActivity2(activity);
  }

  /**
   * Fields are set in the order view model, Prefs, service. If getPref or getCalneLinApiClient
   * returns null, the NullPointerException leaves the activity with only the earlier fields set.
   */
  private PurchasePlanActivity injectPurchasePlanActivity2(PurchasePlanActivity instance) {
    PurchasePlanActivity_MembersInjector.injectPurchasePlanViewModel(instance, getPurchasePlanViewModel());
    PurchasePlanActivity_MembersInjector.injectPrefs(instance, Preconditions.checkNotNull(networkComponent.getPref(), "Cannot return null from a non-@Nullable component method"));
    PurchasePlanActivity_MembersInjector.injectApiCalneLinService(instance, Preconditions.checkNotNull(networkComponent.getCalneLinApiClient(), "Cannot return null from a non-@Nullable component method"));
    return instance;
  }

  public static final class Builder {
    private PurchasePlanModule purchasePlanModule;

    private NetworkComponent networkComponent;

    private Builder() {
    }

    public Builder purchasePlanModule(PurchasePlanModule purchasePlanModule) {
      this.purchasePlanModule = Preconditions.checkNotNull(purchasePlanModule);
      return this;
    }

    public Builder networkComponent(NetworkComponent networkComponent) {
      this.networkComponent = Preconditions.checkNotNull(networkComponent);
      return this;
    }

    /**
     * The module is checked first, so when both are missing the message names PurchasePlanModule.
     */
    public PurchasePlanComponent build() {
      if (purchasePlanModule == null) {
        throw new IllegalStateException(PurchasePlanModule.class.getCanonicalName() + " must be set");
      }
      if (networkComponent == null) {
        throw new IllegalStateException(NetworkComponent.class.getCanonicalName() + " must be set");
      }
      return new DaggerPurchasePlanComponent(purchasePlanModule, networkComponent);
    }
  }
}
