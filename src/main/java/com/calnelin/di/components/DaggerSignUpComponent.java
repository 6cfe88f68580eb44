/*
 * Fills a SignUpActivity with a view model, Prefs and the API service, all drawn from a
 * NetworkComponent. The SignUpModule builds the view model from that component's Application.
 * Prefs and the service are fetched from the NetworkComponent on each injection. Both inputs must
 * be given before build.
 */
package com.calnelin.di.components;

import com.calnelin.di.modules.SignUpModule;
import com.calnelin.di.modules.SignUpModule_ProvidesSignUpViewModelFactory;
import com.calnelin.ui.activity.SignUpActivity;
import com.calnelin.ui.activity.SignUpActivity_MembersInjector;
import com.calnelin.viewmodels.SignUpViewModel;

import dagger.internal.Preconditions;

public final class DaggerSignUpComponent implements SignUpComponent {
  private final SignUpModule signUpModule;

  private final NetworkComponent networkComponent;

  private DaggerSignUpComponent(SignUpModule signUpModule, NetworkComponent networkComponent) {
    this.networkComponent = networkComponent;
    this.signUpModule = signUpModule;
  }

  public static Builder builder() {
    return new Builder();
  }

  @Override
  public SignUpViewModel getSignUpViewModel() {
    return SignUpModule_ProvidesSignUpViewModelFactory.proxyProvidesSignUpViewModel(
        signUpModule, Preconditions.checkNotNull(networkComponent.getApplication(), "Cannot return null from a non-@Nullable component method"));
  }

  @Override
  public void injectSignUpActivity(SignUpActivity activity) {
    injectSignUpActivity2(activity);
  }

  /**
   * When the NetworkComponent is a DaggerNetworkComponent, each injection builds a new HTTP
   * client, Retrofit and service. A null Prefs or service throws NullPointerException after the
   * view model has already been set.
   */
  private SignUpActivity injectSignUpActivity2(SignUpActivity instance) {
    SignUpActivity_MembersInjector.injectSignUpViewModel(instance, getSignUpViewModel());
    SignUpActivity_MembersInjector.injectPrefs(instance, Preconditions.checkNotNull(networkComponent.getPref(), "Cannot return null from a non-@Nullable component method"));
    SignUpActivity_MembersInjector.injectApiCalneLinService(instance, Preconditions.checkNotNull(networkComponent.getCalneLinApiClient(), "Cannot return null from a non-@Nullable component method"));
    return instance;
  }

  public static final class Builder {
    private SignUpModule signUpModule;

    private NetworkComponent networkComponent;

    private Builder() {
    }

    /**
     * Null is rejected here with NullPointerException, before build ever runs.
     */
    public Builder signUpModule(SignUpModule signUpModule) {
      this.signUpModule = Preconditions.checkNotNull(signUpModule);
      return this;
    }

    public Builder networkComponent(NetworkComponent networkComponent) {
      this.networkComponent = Preconditions.checkNotNull(networkComponent);
      return this;
    }

    /**
     * The module is checked first, then the NetworkComponent; neither falls back to a default.
     */
    public SignUpComponent build() {
      if (signUpModule == null) {
        throw new IllegalStateException(SignUpModule.class.getCanonicalName() + " must be set");
      }
      if (networkComponent == null) {
        throw new IllegalStateException(NetworkComponent.class.getCanonicalName() + " must be set");
      }
      return new DaggerSignUpComponent(signUpModule, networkComponent);
    }
  }
}
