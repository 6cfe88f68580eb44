/*
 * Provides the confirm password screen's dependencies from a ConfirmPasswordModule plus a
 * NetworkComponent. Both are required by the Builder before build() returns. The module turns the
 * network component's Application into a ConfirmPasswordViewModel. Injection also pulls Prefs and
 * the API client from the network component. The parent and module are consulted on every call, so
 * nothing is held between injections.
 */
package com.calnelin.di.components;

import com.calnelin.di.modules.ConfirmPasswordModule;
import com.calnelin.di.modules.ConfirmPasswordModule_ProvidesConfirmPasswordViewModelFactory;
import com.calnelin.ui.activity.ConfirmPasswordActivity;
import com.calnelin.ui.activity.ConfirmPasswordActivity_MembersInjector;
import com.calnelin.viewmodels.ConfirmPasswordViewModel;

import dagger.internal.Preconditions;

public final class DaggerConfirmPasswordComponent implements ConfirmPasswordComponent {
  private final NetworkComponent networkComponent;

  private final ConfirmPasswordModule confirmPasswordModule;

  /**
   * Reached only through Builder.build(), which has already verified both arguments are set.
   */
  private DaggerConfirmPasswordComponent(ConfirmPasswordModule confirmPasswordModule,
      NetworkComponent networkComponent) {
    this.networkComponent = networkComponent;
    this.confirmPasswordModule = confirmPasswordModule;
  }

  public static Builder builder() {
    return new Builder();
  }

  @Override
  public ConfirmPasswordViewModel getConfirmPasswordViewModel() {
    // Each invocation asks the module again. A null Application stops here with
    // NullPointerException.
    return ConfirmPasswordModule_ProvidesConfirmPasswordViewModelFactory.proxyProvidesConfirmPasswordViewModel(confirmPasswordModule, Preconditions.checkNotNull(networkComponent.getApplication(), "Cannot return null from a non-@Nullable component method"));
  }

  @Override
  public void injectConfirmPasswordActivity(ConfirmPasswordActivity confirmPasswordActivity) {
    injectConfirmPasswordActivity2(confirmPasswordActivity);
  }

  private ConfirmPasswordActivity injectConfirmPasswordActivity2(ConfirmPasswordActivity instance) {
    // The view model goes in first, then Prefs, then the API client. If a parent getter yields
    // null, the throw leaves the remaining fields unset.
    ConfirmPasswordActivity_MembersInjector.injectConfirmPasswordViewModel(instance, getConfirmPasswordViewModel());
    ConfirmPasswordActivity_MembersInjector.injectPrefs(instance, Preconditions.checkNotNull(networkComponent.getPref(), "Cannot return null from a non-@Nullable component method"));
    ConfirmPasswordActivity_MembersInjector.injectApiCalneLinService(instance, Preconditions.checkNotNull(networkComponent.getCalneLinApiClient(), "Cannot return null from a non-@Nullable component method"));
    return instance;
  }

  public static final class Builder {
    private ConfirmPasswordModule confirmPasswordModule;

    private NetworkComponent networkComponent;

    private Builder() {
    }

    public Builder confirmPasswordModule(ConfirmPasswordModule confirmPasswordModule) {
      // Null is refused here with NullPointerException. An omitted call is caught by build().
      this.confirmPasswordModule = Preconditions.checkNotNull(confirmPasswordModule);
      return this;
    }

    public Builder networkComponent(NetworkComponent networkComponent) {
      this.networkComponent = Preconditions.checkNotNull(networkComponent);
      return this;
    }

    public ConfirmPasswordComponent build() {
      // Both prerequisites are checked before construction, and a missing one raises
      // IllegalStateException.
      Preconditions.checkBuilderRequirement(confirmPasswordModule, ConfirmPasswordModule.class);
      Preconditions.checkBuilderRequirement(networkComponent, NetworkComponent.class);
      return new DaggerConfirmPasswordComponent(confirmPasswordModule, networkComponent);
    }
  }
}
