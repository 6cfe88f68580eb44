/*
 * Fills a ServerListActivity with a view model and a FusedLocationProviderClient, both from the
 * ServerListModule. The view model is built from the Application supplied directly by the
 * AppComponent. Unlike the purchase and sign-up components, this one injects no Prefs or API
 * service. Both the module and the AppComponent must be set before build.
 */
package com.calnelin.di.components;

import com.google.android.gms.location.FusedLocationProviderClient;
import com.calnelin.di.modules.ServerListModule;
import com.calnelin.di.modules.ServerListModule_ProvidesFusedLocationProviderClientFactory;
import com.calnelin.di.modules.ServerListModule_ProvidesServerListViewModelFactory;
import com.calnelin.ui.activity.ServerListActivity;
import com.calnelin.ui.activity.ServerListActivity_MembersInjector;
import com.calnelin.viewmodels.ServerListViewModel;

import dagger.internal.Preconditions;

public final class DaggerServerListComponent implements ServerListComponent {
  private final ServerListModule serverListModule;

  private final AppComponent appComponent;

  private DaggerServerListComponent(ServerListModule serverListModule, AppComponent appComponent) {
    this.appComponent = appComponent;
    this.serverListModule = serverListModule;
  }

  public static Builder builder() {
    return new Builder();
  }

  @Override
  public ServerListViewModel getServerListViewModel() {
    return ServerListModule_ProvidesServerListViewModelFactory.proxyProvidesServerListViewModel(
        serverListModule, Preconditions.checkNotNull(appComponent.getApplication(), "Cannot return null from a non-@Nullable component method"));
  }

  @Override
  public void injectServerListActivity(ServerListActivity activity) {
    injectServerListActivity2(activity);
  }

  /**
   * No instance is kept here; each call goes back to the module provider, so whether callers share
   * one client depends on the module.
   */
  @Override
  public FusedLocationProviderClient getFusedLocationProviderClient() {
    return ServerListModule_ProvidesFusedLocationProviderClientFactory.proxyProvidesFusedLocationProviderClient(serverListModule);
  }

  /**
   * The location client comes from the same module provider that getFusedLocationProviderClient
   * uses, called directly, so both paths share one source.
   */
  private ServerListActivity injectServerListActivity2(ServerListActivity instance) {
    ServerListActivity_MembersInjector.injectServerListViewModel(instance, getServerListViewModel());
    ServerListActivity_MembersInjector.injectFusedLocationClient(instance, ServerListModule_ProvidesFusedLocationProviderClientFactory.proxyProvidesFusedLocationProviderClient(serverListModule));
    return instance;
  }

  public static final class Builder {
    private ServerListModule serverListModule;

    private AppComponent appComponent;

    private Builder() {
    }

    public Builder serverListModule(ServerListModule serverListModule) {
      this.serverListModule = Preconditions.checkNotNull(serverListModule);
      return this;
    }

    public Builder appComponent(AppComponent appComponent) {
      this.appComponent = Preconditions.checkNotNull(appComponent);
      return this;
    }

    /**
     * Neither input has a default; the module is checked first, so it is the one reported when
     * both are missing.
     */
    public ServerListComponent build() {
      if (serverListModule == null) {
        throw new IllegalStateException(ServerListModule.class.getCanonicalName() + " must be set");
      }
      if (appComponent == null) {
        throw new IllegalStateException(AppComponent.class.getCanonicalName() + " must be set");
      }
      return new DaggerServerListComponent(serverListModule, appComponent);
    }
  }
}
