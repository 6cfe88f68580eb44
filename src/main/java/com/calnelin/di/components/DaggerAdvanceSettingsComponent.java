/*
 * Assembles the advanced settings screen from an AdvanceSettingsModule and the application-wide
 * AppComponent. The Builder requires both before build() succeeds. The module turns the
 * AppComponent's Application into a view model. Injection gives the activity that view model and
 * the shared Prefs. Each getter or inject call fetches its values anew from the module and parent.
 */
package com.calnelin.di.components;

import com.calnelin.di.modules.AdvanceSettingsModule;
import com.calnelin.di.modules.AdvanceSettingsModule_ProvidesAdvanceSettingViewModelFactory;
import com.calnelin.ui.activity.AdvancedSettingsActivity;
import com.calnelin.ui.activity.AdvancedSettingsActivity_MembersInjector;
import com.calnelin.viewmodels.AdvanceSettingsViewModel;

import dagger.internal.Preconditions;

public final class DaggerAdvanceSettingsComponent implements AdvanceSettingsComponent {
  private final AppComponent appComponent;

  private final AdvanceSettingsModule advanceSettingsModule;

  /**
   * Only Builder.build() calls this, after both requirements passed, so the fields are non-null.
   */
  private DaggerAdvanceSettingsComponent(AdvanceSettingsModule advanceSettingsModule,
      AppComponent appComponent) {
    this.appComponent = appComponent;
    this.advanceSettingsModule = advanceSettingsModule;
  }

  public static Builder builder() {
    return new Builder();
  }

  @Override
  public AdvanceSettingsViewModel getAdvanceSettingViewModel() {
    // A fresh module call on every invocation. A null Application from the AppComponent fails fast
    // with NullPointerException.
    return AdvanceSettingsModule_ProvidesAdvanceSettingViewModelFactory.proxyProvidesAdvanceSettingViewModel(advanceSettingsModule, Preconditions.checkNotNull(appComponent.getApplication(), "Cannot return null from a non-@Nullable component method"));
  }

  @Override
  public void injectAdvanceSettingActivity(AdvancedSettingsActivity advancedSettingsActivity) {
    injectAdvancedSettingsActivity(advancedSettingsActivity);
  }

  private AdvancedSettingsActivity injectAdvancedSettingsActivity(
      AdvancedSettingsActivity instance) {
    // The view model is injected first, then Prefs. A null from getPref aborts after the view
    // model field is already assigned.
    AdvancedSettingsActivity_MembersInjector.injectAdvanceSettingsViewModel(instance, getAdvanceSettingViewModel());
    AdvancedSettingsActivity_MembersInjector.injectPrefs(instance, Preconditions.checkNotNull(appComponent.getPref(), "Cannot return null from a non-@Nullable component method"));
    return instance;
  }

  public static final class Builder {
    private AdvanceSettingsModule advanceSettingsModule;

    private AppComponent appComponent;

    private Builder() {
    }

    public Builder advanceSettingsModule(AdvanceSettingsModule advanceSettingsModule) {
      // Rejects null immediately. A setter left uncalled is reported by build() instead.
      this.advanceSettingsModule = Preconditions.checkNotNull(advanceSettingsModule);
      return this;
    }

    public Builder appComponent(AppComponent appComponent) {
      this.appComponent = Preconditions.checkNotNull(appComponent);
      return this;
    }

    public AdvanceSettingsComponent build() {
      // Both checks run before construction, so a half-configured Builder can never produce a
      // component.
      Preconditions.checkBuilderRequirement(advanceSettingsModule, AdvanceSettingsModule.class);
      Preconditions.checkBuilderRequirement(appComponent, AppComponent.class);
      return new DaggerAdvanceSettingsComponent(advanceSettingsModule, appComponent);
    }
  }
}
