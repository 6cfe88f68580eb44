/*
 * Builds AdvanceSettingsViewModel on request: get() takes the Application from its provider and
 * calls the static proxy, which invokes providesAdvanceSettingViewModel on the stored module. The
 * method name says Setting in the singular while the type says Settings, but what is bound is the
 * type in Factory<AdvanceSettingsViewModel>.
 */
package com.calnelin.di.modules;

import android.app.Application;

import com.calnelin.viewmodels.AdvanceSettingsViewModel;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class AdvanceSettingsModule_ProvidesAdvanceSettingViewModelFactory implements Factory<AdvanceSettingsViewModel> {
  private final AdvanceSettingsModule module;

  private final Provider<Application> applicationProvider;

  public AdvanceSettingsModule_ProvidesAdvanceSettingViewModelFactory(
      AdvanceSettingsModule module, Provider<Application> applicationProvider) {
    this.module = module;
    this.applicationProvider = applicationProvider;
  }

  @Override
  public AdvanceSettingsViewModel get() {
    return proxyProvidesAdvanceSettingViewModel(module, applicationProvider.get());
  }

  public static AdvanceSettingsModule_ProvidesAdvanceSettingViewModelFactory create(
      AdvanceSettingsModule module, Provider<Application> applicationProvider) {
    return new AdvanceSettingsModule_ProvidesAdvanceSettingViewModelFactory(module, applicationProvider);
  }

  public static AdvanceSettingsViewModel proxyProvidesAdvanceSettingViewModel(
      AdvanceSettingsModule instance, Application application) {
    // A null result throws NullPointerException with this message, and each call returns whatever
    // the module builds, since this class caches nothing.
    return Preconditions.checkNotNull(instance.providesAdvanceSettingViewModel(application), "Cannot return null from a non-@Nullable @Provides method");
  }
}
