/*
 * Wires the account settings screen. A Builder collects an AccountSettingModule and a
 * NetworkComponent, and build() refuses to proceed if either is missing. The finished component
 * hands out view models and fills an AccountSettingActivity's injected fields. The module builds
 * the view model from the Application that the network component exposes. Preferences and the API
 * client come straight from that network component. Nothing is cached here, so every request goes
 * back to the module or parent.
 */
package com.calnelin.di.components;

import com.calnelin.di.modules.AccountSettingModule;
import com.calnelin.di.modules.AccountSettingModule_ProvidesAccountSettingViewModelFactory;
import com.calnelin.ui.activity.AccountSettingActivity;
import com.calnelin.ui.activity.AccountSettingActivity_MembersInjector;
import com.calnelin.viewmodels.AccountSettingViewModel;

import dagger.internal.Preconditions;

public final class DaggerAccountSettingComponent implements AccountSettingComponent {
  private final NetworkComponent networkComponent;

  private final AccountSettingModule accountSettingModule;

  /**
   * Reached only from Builder.build(), after both arguments were checked, so neither field is ever
   * null.
   */
  private DaggerAccountSettingComponent(AccountSettingModule accountSettingModule, NetworkComponent networkComponent) {
    this.networkComponent = networkComponent;
    this.accountSettingModule = accountSettingModule;
  }

  public static Builder builder() {
    return new Builder();
  }

  @Override
  public AccountSettingViewModel getAccountSettingViewModel() {
    // Builds a new request to the module on every call. A null Application from the network
    // component throws NullPointerException here and never reaches the module.
    return AccountSettingModule_ProvidesAccountSettingViewModelFactory.proxyProvidesAccountSettingViewModel(accountSettingModule, Preconditions.checkNotNull(networkComponent.getApplication(), "Cannot return null from a non-@Nullable component method"));
  }

  @Override
  public void injectAccountSettingActivity(AccountSettingActivity accountSettingActivity) {
    injectAccountSettingActivity2(accountSettingActivity);
  }

  private AccountSettingActivity injectAccountSettingActivity2(AccountSettingActivity instance) {
    // The view model is set before prefs and the API client. If either parent getter then returns
    // null, the NullPointerException leaves the activity with only the earlier fields set.
    AccountSettingActivity_MembersInjector.injectAccountSettingViewModel(instance, getAccountSettingViewModel());
    AccountSettingActivity_MembersInjector.injectPrefs(instance, Preconditions.checkNotNull(networkComponent.getPref(), "Cannot return null from a non-@Nullable component method"));
    AccountSettingActivity_MembersInjector.injectApiCalneLinService(instance, Preconditions.checkNotNull(networkComponent.getCalneLinApiClient(), "Cannot return null from a non-@Nullable component method"));
    return instance;
  }

  public static final class Builder {
    private AccountSettingModule accountSettingModule;

    private NetworkComponent networkComponent;

    private Builder() {
    }

    public Builder accountSettingModule(AccountSettingModule accountSettingModule) {
      // Passing null throws at once. Never calling this setter is caught later by build().
      this.accountSettingModule = Preconditions.checkNotNull(accountSettingModule);
      return this;
    }

    public Builder networkComponent(NetworkComponent networkComponent) {
      this.networkComponent = Preconditions.checkNotNull(networkComponent);
      return this;
    }

    public AccountSettingComponent build() {
      // Throws IllegalStateException naming the missing class if a setter was skipped.
      Preconditions.checkBuilderRequirement(accountSettingModule, AccountSettingModule.class);
      Preconditions.checkBuilderRequirement(networkComponent, NetworkComponent.class);
      return new DaggerAccountSettingComponent(accountSettingModule, networkComponent);
    }
  }
}
