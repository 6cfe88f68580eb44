/*
 * Sets the view model and Prefs fields on an AdvancedSettingsActivity. injectMembers takes one
 * value from each provider, view model first, and hands each value to a static setter that assigns
 * the field. The setters can also be called on their own to set a single field.
 */
package com.calnelin.ui.activity;

import com.calnelin.utils.Prefs;
import com.calnelin.viewmodels.AdvanceSettingsViewModel;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class AdvancedSettingsActivity_MembersInjector implements MembersInjector<AdvancedSettingsActivity> {
  private final Provider<AdvanceSettingsViewModel> advanceSettingsViewModelProvider;

  private final Provider<Prefs> prefsProvider;

  public AdvancedSettingsActivity_MembersInjector(
      Provider<AdvanceSettingsViewModel> advanceSettingsViewModelProvider,
      Provider<Prefs> prefsProvider) {
    this.advanceSettingsViewModelProvider = advanceSettingsViewModelProvider;
    this.prefsProvider = prefsProvider;
  }

  public static MembersInjector<AdvancedSettingsActivity> create(
      Provider<AdvanceSettingsViewModel> advanceSettingsViewModelProvider,
      Provider<Prefs> prefsProvider) {
    return new AdvancedSettingsActivity_MembersInjector(advanceSettingsViewModelProvider, prefsProvider);
  }

  @Override
  public void injectMembers(AdvancedSettingsActivity instance) {
    // Calling injectMembers again fetches new values and overwrites both fields.
    injectAdvanceSettingsViewModel(instance, advanceSettingsViewModelProvider.get());
    injectPrefs(instance, prefsProvider.get());
  }

  public static void injectAdvanceSettingsViewModel(AdvancedSettingsActivity instance,
      AdvanceSettingsViewModel advanceSettingsViewModel) {
    // Direct assignment requires advanceSettingsViewModel and prefs to be non-private, non-final
    // fields.
    instance.advanceSettingsViewModel = advanceSettingsViewModel;
  }

  public static void injectPrefs(AdvancedSettingsActivity instance, Prefs prefs) {
    instance.prefs = prefs;
  }
}
