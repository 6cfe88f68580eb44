/*
 * Produces SettingsViewModel for the graph: get() resolves the Application from
 * applicationProvider, and the static proxy forwards it to
 * SettingsModule.providesSettingsViewModel, turning a null return into NullPointerException. No
 * created view model is retained by this class.
 */
package com.calnelin.di.modules;

import android.app.Application;

import com.calnelin.viewmodels.SettingsViewModel;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class SettingsModule_ProvidesSettingsViewModelFactory implements Factory<SettingsViewModel> {
  private final SettingsModule module;

  private final Provider<Application> applicationProvider;

  /**
   * Only stores its arguments; neither is checked for null here, so a null module surfaces later
   * as NullPointerException inside get().
   */
  public SettingsModule_ProvidesSettingsViewModelFactory(SettingsModule module,
      Provider<Application> applicationProvider) {
    this.module = module;
    this.applicationProvider = applicationProvider;
  }

  @Override
  public SettingsViewModel get() {
    return proxyProvidesSettingsViewModel(module, applicationProvider.get());
  }

  public static SettingsModule_ProvidesSettingsViewModelFactory create(SettingsModule module,
      Provider<Application> applicationProvider) {
    return new SettingsModule_ProvidesSettingsViewModelFactory(module, applicationProvider);
  }

  public static SettingsViewModel proxyProvidesSettingsViewModel(SettingsModule instance,
      Application application) {
    return Preconditions.checkNotNull(instance.providesSettingsViewModel(application), "Cannot return null from a non-@Nullable @Provides method");
  }
}
