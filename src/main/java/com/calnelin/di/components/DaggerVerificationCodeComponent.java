/*
 * Fills a VerificationCodeActivity with its view model, Prefs and the API service, all taken
 * through a NetworkComponent. The VerificationCodeModule receives the NetworkComponent's
 * Application to build the view model. Prefs and the service are fetched on each injection call
 * and not stored here. The builder insists on both the module and the NetworkComponent.
 */
package com.calnelin.di.components;

import com.calnelin.di.modules.VerificationCodeModule;
import com.calnelin.di.modules.VerificationCodeModule_ProvidesVerificationCodeViewModelFactory;
import com.calnelin.ui.activity.VerificationCodeActivity;
import com.calnelin.ui.activity.VerificationCodeActivity_MembersInjector;
import com.calnelin.viewmodels.VerificationCodeViewModel;

import dagger.internal.Preconditions;

public final class DaggerVerificationCodeComponent implements VerificationCodeComponent {
  private final VerificationCodeModule verificationCodeModule;

  private final NetworkComponent networkComponent;

  private DaggerVerificationCodeComponent(VerificationCodeModule verificationCodeModule,
      NetworkComponent networkComponent) {
    this.networkComponent = networkComponent;
    this.verificationCodeModule = verificationCodeModule;
  }

  public static Builder builder() {
    return new Builder();
  }

  /**
   * Calls the module provider afresh on every request, after checking that the NetworkComponent's
   * Application is not null.
   */
  @Override
  public VerificationCodeViewModel getVerificationCodeViewModel() {
    return VerificationCodeModule_ProvidesVerificationCodeViewModelFactory.proxyProvidesVerificationCodeViewModel(
        verificationCodeModule,
        Preconditions.checkNotNull(networkComponent.getApplication(), "Cannot return null from a non-@Nullable component method"));
  }

  @Override
  public void injectVerificationCodeActivity(VerificationCodeActivity activity) {
    injectVerificationCodeActivity2(activity);
  }

  /**
   * Fields are set in the order view model, Prefs, service. A NullPointerException from either
   * later check leaves the activity only partly injected. With a DaggerNetworkComponent, each call
   * also builds a new HTTP client and Retrofit instance behind the service.
   */
  private VerificationCodeActivity injectVerificationCodeActivity2(VerificationCodeActivity instance) {
    VerificationCodeActivity_MembersInjector.injectVerificationCodeViewModel(instance, getVerificationCodeViewModel());
    VerificationCodeActivity_MembersInjector.injectPrefs(instance, Preconditions.checkNotNull(networkComponent.getPref(), "Cannot return null from a non-@Nullable component method"));
    VerificationCodeActivity_MembersInjector.injectApiCalneLinService(instance, Preconditions.checkNotNull(networkComponent.getCalneLinApiClient(), "Cannot return null from a non-@Nullable component method"));
    return instance;
  }

  public static final class Builder {
    private VerificationCodeModule verificationCodeModule;

    private NetworkComponent networkComponent;

    private Builder() {
    }

    /**
     * Each setter rejects null with NullPointerException at once; calling it again replaces the
     * earlier value.
     */
    public Builder verificationCodeModule(VerificationCodeModule verificationCodeModule) {
      this.verificationCodeModule = Preconditions.checkNotNull(verificationCodeModule);
      return this;
    }

    public Builder networkComponent(NetworkComponent networkComponent) {
      this.networkComponent = Preconditions.checkNotNull(networkComponent);
      return this;
    }

    /**
     * The module is checked first, so an empty builder reports VerificationCodeModule before
     * NetworkComponent.
     */
    public VerificationCodeComponent build() {
      if (verificationCodeModule == null) {
        throw new IllegalStateException(VerificationCodeModule.class.getCanonicalName() + " must be set");
      }
      if (networkComponent == null) {
        throw new IllegalStateException(NetworkComponent.class.getCanonicalName() + " must be set");
      }
      return new DaggerVerificationCodeComponent(verificationCodeModule, networkComponent);
    }
  }
}
