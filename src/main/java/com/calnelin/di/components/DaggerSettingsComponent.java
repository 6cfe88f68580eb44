/*
 * Fills a SettingsActivity with its view model alone. The SettingsModule builds it from the
 * AppComponent's Application. Each getSettingsViewModel call and each injection runs the provider
 * again. Both the module and the AppComponent are required at build time.
 */
package com.calnelin.di.components;

import com.calnelin.di.modules.SettingsModule;
import com.calnelin.di.modules.SettingsModule_ProvidesSettingsViewModelFactory;
import com.calnelin.ui.activity.SettingsActivity;
import com.calnelin.ui.activity.SettingsActivity_MembersInjector;
import com.calnelin.viewmodels.SettingsViewModel;

import dagger.internal.Preconditions;

public final class DaggerSettingsComponent implements SettingsComponent {
  private final SettingsModule settingsModule;

  private final AppComponent appComponent;

  private DaggerSettingsComponent(SettingsModule settingsModule, AppComponent appComponent) {
    this.appComponent = appComponent;
    this.settingsModule = settingsModule;
  }

  public static Builder builder() {
    return new Builder();
  }

  /**
   * A null Application from the AppComponent throws NullPointerException before the module
   * provider runs.
   */
  @Override
  public SettingsViewModel getSettingsViewModel() {
    return SettingsModule_ProvidesSettingsViewModelFactory.proxyProvidesSettingsViewModel(
        settingsModule,
        Preconditions.checkNotNull(appComponent.getApplication(), "Cannot return null from a non-@Nullable component method"));
  }

  @Override
  public void injectSettingsActivity(SettingsActivity activity) {
    injectSettingsActivity2(activity);
  }

  /**
   * Only the view model is injected; no Prefs or network service reach this activity through this
   * component.
   */
  private SettingsActivity injectSettingsActivity2(SettingsActivity instance) {
    SettingsActivity_MembersInjector.injectSettingsViewModel(instance, getSettingsViewModel());
    return instance;
  }

  public static final class Builder {
    private SettingsModule settingsModule;

    private AppComponent appComponent;

    private Builder() {
    }

    public Builder settingsModule(SettingsModule settingsModule) {
      this.settingsModule = Preconditions.checkNotNull(settingsModule);
      return this;
    }

    public Builder appComponent(AppComponent appComponent) {
      this.appComponent = Preconditions.checkNotNull(appComponent);
      return this;
    }

    /**
     * The module is checked before the AppComponent, so with neither set the message names
     * SettingsModule.
     */
    public SettingsComponent build() {
      if (settingsModule == null) {
        throw new IllegalStateException(SettingsModule.class.getCanonicalName() + " must be set");
      }
      if (appComponent == null) {
        throw new IllegalStateException(AppComponent.class.getCanonicalName() + " must be set");
      }
      return new DaggerSettingsComponent(settingsModule, appComponent);
    }
  }
}
