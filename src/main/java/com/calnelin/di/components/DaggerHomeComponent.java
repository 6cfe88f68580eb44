/*
 * Supplies the home screen fragment from a HomeModule and the AppComponent. Building the view
 * model needs both the Application and a NotificationManager, and the manager itself is made by
 * the module from that Application. Injection sets Prefs first and then the view model on a
 * HomeFragment. Nothing is cached, so each view model request also triggers a new
 * NotificationManager request.
 */
package com.calnelin.di.components;

import android.app.NotificationManager;

import com.calnelin.di.modules.HomeModule;
import com.calnelin.di.modules.HomeModule_ProvidesHomeViewModelFactory;
import com.calnelin.di.modules.HomeModule_ProvidesNotificationManagerFactory;
import com.calnelin.ui.fragment.HomeFragment;
import com.calnelin.ui.fragment.HomeFragment_MembersInjector;
import com.calnelin.viewmodels.HomeViewModel;

import dagger.internal.Preconditions;

public final class DaggerHomeComponent implements HomeComponent {
  private final AppComponent appComponent;

  private final HomeModule homeModule;

  private DaggerHomeComponent(HomeModule homeModule, AppComponent appComponent) {
    this.appComponent = appComponent;
    this.homeModule = homeModule;
  }

  public static Builder builder() {
    return new Builder();
  }

  @Override
  public HomeViewModel getHomeViewModel() {
    // Reads the Application here and again inside getNotificationManager(), so each call makes two
    // parent lookups and two module calls.
    return HomeModule_ProvidesHomeViewModelFactory.proxyProvidesHomeViewModel(homeModule, Preconditions.checkNotNull(appComponent.getApplication(), "Cannot return null from a non-@Nullable component method"), getNotificationManager());
  }

  @Override
  public void injectHomeFragment(HomeFragment homeFragment) {
    injectHomeFragment2(homeFragment);
  }

  @Override
  public NotificationManager getNotificationManager() {
    // Also public on its own, so callers can get the manager without building a view model.
    return HomeModule_ProvidesNotificationManagerFactory.proxyProvidesNotificationManager(homeModule, Preconditions.checkNotNull(appComponent.getApplication(), "Cannot return null from a non-@Nullable component method"));
  }

  private HomeFragment injectHomeFragment2(HomeFragment instance) {
    // Prefs is set before the view model. A null Prefs throws before the view model is ever built.
    HomeFragment_MembersInjector.injectPrefs(instance, Preconditions.checkNotNull(appComponent.getPref(), "Cannot return null from a non-@Nullable component method"));
    HomeFragment_MembersInjector.injectHomeViewModel(instance, getHomeViewModel());
    return instance;
  }

  public static final class Builder {
    private HomeModule homeModule;

    private AppComponent appComponent;

    private Builder() {
    }

    public Builder homeModule(HomeModule homeModule) {
      // A null module throws NullPointerException immediately. A skipped call fails at build().
      this.homeModule = Preconditions.checkNotNull(homeModule);
      return this;
    }

    public Builder appComponent(AppComponent appComponent) {
      this.appComponent = Preconditions.checkNotNull(appComponent);
      return this;
    }

    public HomeComponent build() {
      // Throws IllegalStateException if either homeModule or appComponent was not supplied.
      Preconditions.checkBuilderRequirement(homeModule, HomeModule.class);
      Preconditions.checkBuilderRequirement(appComponent, AppComponent.class);
      return new DaggerHomeComponent(homeModule, appComponent);
    }
  }
}
