/*
 * Wires a ChangePasswordActivity. injectMembers takes a view model, a Prefs and an
 * ApiCalneLinService from its providers, in that order, and stores each one through a static
 * setter that writes the field directly. The three setters are public, so a single field can be
 * set without building the injector.
 */
package com.calnelin.ui.activity;

import com.calnelin.data.ApiCalneLinService;
import com.calnelin.utils.Prefs;
import com.calnelin.viewmodels.ChangePasswordViewModel;

import dagger.MembersInjector;

import javax.inject.Provider;

/**
 * Injects the view model, Prefs and ApiCalneLinService into ChangePasswordActivity. Until
 * injectMembers runs, all three fields are null.
 */
public final class ChangePasswordActivity_MembersInjector implements MembersInjector<ChangePasswordActivity> {
  private final Provider<ChangePasswordViewModel> changePasswordViewModelProvider;

  private final Provider<Prefs> prefsProvider;

  private final Provider<ApiCalneLinService> apiCalneLinServiceProvider;

  public ChangePasswordActivity_MembersInjector(
      Provider<ChangePasswordViewModel> changePasswordViewModelProvider,
      Provider<Prefs> prefsProvider, Provider<ApiCalneLinService> apiCalneLinServiceProvider) {
    this.changePasswordViewModelProvider = changePasswordViewModelProvider;
    this.prefsProvider = prefsProvider;
    this.apiCalneLinServiceProvider = apiCalneLinServiceProvider;
  }

  /**
   * Static factory that only wraps the providers; nothing is fetched until injectMembers runs.
   */
  public static MembersInjector<ChangePasswordActivity> create(
      Provider<ChangePasswordViewModel> changePasswordViewModelProvider,
      Provider<Prefs> prefsProvider, Provider<ApiCalneLinService> apiCalneLinServiceProvider) {
    return new ChangePasswordActivity_MembersInjector(changePasswordViewModelProvider, prefsProvider, apiCalneLinServiceProvider);
  }

  @Override
  public void injectMembers(ChangePasswordActivity instance) {
    // A failure in one provider's get() stops the sequence; with a throwing view model provider,
    // prefs and apiCalneLinService are left as they were.
    injectChangePasswordViewModel(instance, changePasswordViewModelProvider.get());
    injectPrefs(instance, prefsProvider.get());
    injectApiCalneLinService(instance, apiCalneLinServiceProvider.get());
  }

  public static void injectChangePasswordViewModel(ChangePasswordActivity instance,
      ChangePasswordViewModel changePasswordViewModel) {
    // Writing the field directly needs it to be visible from this package and not final.
    instance.changePasswordViewModel = changePasswordViewModel;
  }

  public static void injectPrefs(ChangePasswordActivity instance, Prefs prefs) {
    instance.prefs = prefs;
  }

  public static void injectApiCalneLinService(ChangePasswordActivity instance,
      ApiCalneLinService apiCalneLinService) {
    instance.apiCalneLinService = apiCalneLinService;
  }
}
