/*
 * Builds the forgot password screen's dependencies from a ForgotPasswordModule and a
 * NetworkComponent, both demanded by the Builder. The module makes the view model from the network
 * component's Application. Injection gives ForgotPasswordActivity that view model and the API
 * client, but no Prefs. Values are fetched afresh on each call.
 */
package com.calnelin.di.components;

import com.calnelin.di.modules.ForgotPasswordModule;
import com.calnelin.di.modules.ForgotPasswordModule_ProvidesForgotPasswordViewModelFactory;
import com.calnelin.ui.activity.ForgotPasswordActivity;
import com.calnelin.ui.activity.ForgotPasswordActivity_MembersInjector;
import com.calnelin.viewmodels.ForgotPasswordViewModel;

import dagger.internal.Preconditions;

public final class DaggerForgotPasswordComponent implements ForgotPasswordComponent {
  private final NetworkComponent networkComponent;

  private final ForgotPasswordModule forgotPasswordModule;

  /**
   * Only Builder.build() calls this, after confirming neither argument is missing.
   */
  private DaggerForgotPasswordComponent(ForgotPasswordModule forgotPasswordModule,
      NetworkComponent networkComponent) {
    this.networkComponent = networkComponent;
    this.forgotPasswordModule = forgotPasswordModule;
  }

  public static Builder builder() {
    return new Builder();
  }

  @Override
  public ForgotPasswordViewModel getForgotPasswordViewModel() {
    // A new module request per call. A null Application from the parent surfaces here as
    // NullPointerException.
    return ForgotPasswordModule_ProvidesForgotPasswordViewModelFactory.proxyProvidesForgotPasswordViewModel(forgotPasswordModule, Preconditions.checkNotNull(networkComponent.getApplication(), "Cannot return null from a non-@Nullable component method"));
  }

  @Override
  public void injectForgotPasswordActivity(ForgotPasswordActivity forgotPasswordActivity) {
    injectForgotPasswordActivity2(forgotPasswordActivity);
  }

  private ForgotPasswordActivity injectForgotPasswordActivity2(ForgotPasswordActivity instance) {
    // Two fields are injected, view model then API client. A null client aborts after the view
    // model is already set.
    ForgotPasswordActivity_MembersInjector.injectForgotPasswordViewModel(instance, getForgotPasswordViewModel());
    ForgotPasswordActivity_MembersInjector.injectApiCalneLinService(instance, Preconditions.checkNotNull(networkComponent.getCalneLinApiClient(), "Cannot return null from a non-@Nullable component method"));
    return instance;
  }

  public static final class Builder {
    private ForgotPasswordModule forgotPasswordModule;

    private NetworkComponent networkComponent;

    private Builder() {
    }

    public Builder forgotPasswordModule(ForgotPasswordModule forgotPasswordModule) {
      // Rejects null at once. Forgetting this call is reported later by build().
      this.forgotPasswordModule = Preconditions.checkNotNull(forgotPasswordModule);
      return this;
    }

    public Builder networkComponent(NetworkComponent networkComponent) {
      this.networkComponent = Preconditions.checkNotNull(networkComponent);
      return this;
    }

    public ForgotPasswordComponent build() {
      // Either missing dependency makes build() throw IllegalStateException before anything is
      // constructed.
      Preconditions.checkBuilderRequirement(forgotPasswordModule, ForgotPasswordModule.class);
      Preconditions.checkBuilderRequirement(networkComponent, NetworkComponent.class);
      return new DaggerForgotPasswordComponent(forgotPasswordModule, networkComponent);
    }
  }
}
