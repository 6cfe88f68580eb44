/*
 * Dagger's members injector for SettingsActivity: injectMembers takes one SettingsViewModel from
 * the provider and writes it into the activity through the static helper, which can also be called
 * on its own.
 */
package com.calnelin.ui.activity;

import com.calnelin.viewmodels.SettingsViewModel;

import dagger.MembersInjector;

import javax.inject.Provider;

/**
 * Sets the view model field on SettingsActivity; it is unset until injectMembers runs.
 */
public final class SettingsActivity_MembersInjector implements MembersInjector<SettingsActivity> {
  private final Provider<SettingsViewModel> settingsViewModelProvider;

  public SettingsActivity_MembersInjector(Provider<SettingsViewModel> settingsViewModelProvider) {
    this.settingsViewModelProvider = settingsViewModelProvider;
  }

  public static MembersInjector<SettingsActivity> create(
      Provider<SettingsViewModel> settingsViewModelProvider) {
    return new SettingsActivity_MembersInjector(settingsViewModelProvider);
  }

  @Override
  public void injectMembers(SettingsActivity instance) {
    injectSettingsViewModel(instance, settingsViewModelProvider.get());
  }

  public static void injectSettingsViewModel(SettingsActivity instance,
      SettingsViewModel settingsViewModel) {
    // This is a direct field write, so settingsViewModel must not be private in SettingsActivity.
    instance.settingsViewModel = settingsViewModel;
  }
}
