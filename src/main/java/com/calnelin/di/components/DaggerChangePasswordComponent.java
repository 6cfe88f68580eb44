/*
 * Supplies the change password screen. The Builder gathers a ChangePasswordModule and a
 * NetworkComponent, and build() rejects an incomplete Builder. The component then creates the view
 * model from the network component's Application. It fills a ChangePasswordActivity with that view
 * model, Prefs and the API client. Every value is fetched on demand, with nothing stored beyond
 * the module and parent references.
 */
package com.calnelin.di.components;

import com.calnelin.di.modules.ChangePasswordModule;
import com.calnelin.di.modules.ChangePasswordModule_ProvidesChangePasswordViewModelFactory;
import com.calnelin.ui.activity.ChangePasswordActivity;
import com.calnelin.ui.activity.ChangePasswordActivity_MembersInjector;
import com.calnelin.viewmodels.ChangePasswordViewModel;

import dagger.internal.Preconditions;

public final class DaggerChangePasswordComponent implements ChangePasswordComponent {
  private final NetworkComponent networkComponent;

  private final ChangePasswordModule changePasswordModule;

  /**
   * Private, so construction always passes through build() and its null checks.
   */
  private DaggerChangePasswordComponent(ChangePasswordModule changePasswordModule,
      NetworkComponent networkComponent) {
    this.networkComponent = networkComponent;
    this.changePasswordModule = changePasswordModule;
  }

  public static Builder builder() {
    return new Builder();
  }

  @Override
  public ChangePasswordViewModel getChangePasswordViewModel() {
    // Asks the module for a new view model each time. A null Application raises
    // NullPointerException before the module is called.
    return ChangePasswordModule_ProvidesChangePasswordViewModelFactory.proxyProvidesChangePasswordViewModel(changePasswordModule, Preconditions.checkNotNull(networkComponent.getApplication(), "Cannot return null from a non-@Nullable component method"));
  }

  @Override
  public void injectChangePasswordActivity(ChangePasswordActivity changePasswordActivity) {
    injectChangePasswordActivity2(changePasswordActivity);
  }

  private ChangePasswordActivity injectChangePasswordActivity2(ChangePasswordActivity instance) {
    // Injection runs in this order: view model, Prefs, API client. A null from a later parent
    // getter stops it midway, with earlier fields already set.
    ChangePasswordActivity_MembersInjector.injectChangePasswordViewModel(instance, getChangePasswordViewModel());
    ChangePasswordActivity_MembersInjector.injectPrefs(instance, Preconditions.checkNotNull(networkComponent.getPref(), "Cannot return null from a non-@Nullable component method"));
    ChangePasswordActivity_MembersInjector.injectApiCalneLinService(instance, Preconditions.checkNotNull(networkComponent.getCalneLinApiClient(), "Cannot return null from a non-@Nullable component method"));
    return instance;
  }

  public static final class Builder {
    private ChangePasswordModule changePasswordModule;

    private NetworkComponent networkComponent;

    private Builder() {
    }

    public Builder changePasswordModule(ChangePasswordModule changePasswordModule) {
      // A null argument throws NullPointerException immediately rather than at build().
      this.changePasswordModule = Preconditions.checkNotNull(changePasswordModule);
      return this;
    }

    public Builder networkComponent(NetworkComponent networkComponent) {
      this.networkComponent = Preconditions.checkNotNull(networkComponent);
      return this;
    }

    public ChangePasswordComponent build() {
      // Skipping either setter makes build() throw IllegalStateException for that type.
      Preconditions.checkBuilderRequirement(changePasswordModule, ChangePasswordModule.class);
      Preconditions.checkBuilderRequirement(networkComponent, NetworkComponent.class);
      return new DaggerChangePasswordComponent(changePasswordModule, networkComponent);
    }
  }
}
