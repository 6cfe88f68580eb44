/*
 * Provides the plan screen's dependencies from a MyPlanModule and a NetworkComponent. The Builder
 * insists on both before build(). The module derives the view model from the network component's
 * Application. MyPlanActivity additionally receives Prefs and the API client from that component.
 * Each call re-queries the module and parent, so nothing is reused between injections.
 */
package com.calnelin.di.components;

import com.calnelin.di.modules.MyPlanModule;
import com.calnelin.di.modules.MyPlanModule_ProvidesMyPlanViewModelFactory;
import com.calnelin.ui.activity.MyPlanActivity;
import com.calnelin.ui.activity.MyPlanActivity_MembersInjector;
import com.calnelin.viewmodels.MyPlanViewModel;

import dagger.internal.Preconditions;

public final class DaggerMyPlanComponent implements MyPlanComponent {
  private final NetworkComponent networkComponent;

  private final MyPlanModule myPlanModule;

  /**
   * Invoked solely by Builder.build(), so the stored module and parent are never null.
   */
  private DaggerMyPlanComponent(MyPlanModule myPlanModule, NetworkComponent networkComponent) {
    this.networkComponent = networkComponent;
    this.myPlanModule = myPlanModule;
  }

  public static Builder builder() {
    return new Builder();
  }

  @Override
  public MyPlanViewModel getMyPlanViewModel() {
    // Asks the module anew each time. A null Application throws NullPointerException before the
    // module runs.
    return MyPlanModule_ProvidesMyPlanViewModelFactory.proxyProvidesMyPlanViewModel(myPlanModule, Preconditions.checkNotNull(networkComponent.getApplication(), "Cannot return null from a non-@Nullable component method"));
  }

  @Override
  public void injectMyPlanActivity(MyPlanActivity myPlanActivity) {
    injectMyPlanActivity2(myPlanActivity);
  }

  private MyPlanActivity injectMyPlanActivity2(MyPlanActivity instance) {
    // Order is view model, Prefs, API client. A null from a later getter leaves the activity with
    // only the earlier fields set.
    MyPlanActivity_MembersInjector.injectMyPlanViewModel(instance, getMyPlanViewModel());
    MyPlanActivity_MembersInjector.injectPrefs(instance, Preconditions.checkNotNull(networkComponent.getPref(), "Cannot return null from a non-@Nullable component method"));
    MyPlanActivity_MembersInjector.injectApiCalneLinService(instance, Preconditions.checkNotNull(networkComponent.getCalneLinApiClient(), "Cannot return null from a non-@Nullable component method"));
    return instance;
  }

  public static final class Builder {
    private MyPlanModule myPlanModule;

    private NetworkComponent networkComponent;

    private Builder() {
    }

    public Builder myPlanModule(MyPlanModule myPlanModule) {
      // Throws NullPointerException for a null argument straight away.
      this.myPlanModule = Preconditions.checkNotNull(myPlanModule);
      return this;
    }

    public Builder networkComponent(NetworkComponent networkComponent) {
      this.networkComponent = Preconditions.checkNotNull(networkComponent);
      return this;
    }

    public MyPlanComponent build() {
      // A missing module or parent makes build() throw IllegalStateException for that type.
      Preconditions.checkBuilderRequirement(myPlanModule, MyPlanModule.class);
      Preconditions.checkBuilderRequirement(networkComponent, NetworkComponent.class);
      return new DaggerMyPlanComponent(myPlanModule, networkComponent);
    }
  }
}
