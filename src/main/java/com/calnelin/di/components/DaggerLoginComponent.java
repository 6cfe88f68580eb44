/*
 * Wires the login screen. A Builder takes a LoginModule and a NetworkComponent, and build() fails
 * if either is absent. The module creates the login view model from the network component's
 * Application. LoginActivity also receives Prefs and the API client from the same network
 * component. Every request goes back to the module or parent, with no caching.
 */
package com.calnelin.di.components;

import com.calnelin.di.modules.LoginModule;
import com.calnelin.di.modules.LoginModule_ProvidesLoginViewModelFactory;
import com.calnelin.ui.activity.LoginActivity;
import com.calnelin.ui.activity.LoginActivity_MembersInjector;
import com.calnelin.viewmodels.LoginViewModel;

import dagger.internal.Preconditions;

public final class DaggerLoginComponent implements LoginComponent {
  private final NetworkComponent networkComponent;

  private final LoginModule loginModule;

  /**
   * Private, so both fields are always the checked values passed from build().
   */
  private DaggerLoginComponent(LoginModule loginModule, NetworkComponent networkComponent) {
    this.networkComponent = networkComponent;
    this.loginModule = loginModule;
  }

  public static Builder builder() {
    return new Builder();
  }

  @Override
  public LoginViewModel getLoginViewModel() {
    // A new module call per invocation. A null Application raises NullPointerException here.
    return LoginModule_ProvidesLoginViewModelFactory.proxyProvidesLoginViewModel(loginModule, Preconditions.checkNotNull(networkComponent.getApplication(), "Cannot return null from a non-@Nullable component method"));
  }

  @Override
  public void injectLoginActivity(LoginActivity loginActivity) {
    injectLoginActivity2(loginActivity);
  }

  private LoginActivity injectLoginActivity2(LoginActivity instance) {
    // Unlike the settings screens, Prefs is injected before the view model. A null Prefs stops
    // injection before any view model is created.
    LoginActivity_MembersInjector.injectPrefs(instance, Preconditions.checkNotNull(networkComponent.getPref(), "Cannot return null from a non-@Nullable component method"));
    LoginActivity_MembersInjector.injectLoginViewModel(instance, getLoginViewModel());
    LoginActivity_MembersInjector.injectApiCalneLinService(instance, Preconditions.checkNotNull(networkComponent.getCalneLinApiClient(), "Cannot return null from a non-@Nullable component method"));
    return instance;
  }

  public static final class Builder {
    private LoginModule loginModule;

    private NetworkComponent networkComponent;

    private Builder() {
    }

    public Builder loginModule(LoginModule loginModule) {
      // Null is rejected on the spot. An omitted call is left for build() to catch.
      this.loginModule = Preconditions.checkNotNull(loginModule);
      return this;
    }

    public Builder networkComponent(NetworkComponent networkComponent) {
      this.networkComponent = Preconditions.checkNotNull(networkComponent);
      return this;
    }

    public LoginComponent build() {
      // Checks both setters ran, throwing IllegalStateException otherwise.
      Preconditions.checkBuilderRequirement(loginModule, LoginModule.class);
      Preconditions.checkBuilderRequirement(networkComponent, NetworkComponent.class);
      return new DaggerLoginComponent(loginModule, networkComponent);
    }
  }
}
