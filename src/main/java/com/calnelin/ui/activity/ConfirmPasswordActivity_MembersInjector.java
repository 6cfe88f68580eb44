/*
 * Fills a ConfirmPasswordActivity with its view model, Prefs and ApiCalneLinService. injectMembers
 * asks the three providers in that order, once each per call, and routes every value through a
 * matching static setter that assigns the field directly. Those setters are public, so code
 * holding one value can set that field without an injector instance.
 */
package com.calnelin.ui.activity;

import com.calnelin.data.ApiCalneLinService;
import com.calnelin.utils.Prefs;
import com.calnelin.viewmodels.ConfirmPasswordViewModel;

import dagger.MembersInjector;

import javax.inject.Provider;

/**
 * Injects the view model, Prefs and ApiCalneLinService into ConfirmPasswordActivity. The fields are
 * null until injectMembers runs.
 */
public final class ConfirmPasswordActivity_MembersInjector implements MembersInjector<ConfirmPasswordActivity> {
  private final Provider<ConfirmPasswordViewModel> confirmPasswordViewModelProvider;

  private final Provider<Prefs> prefsProvider;

  private final Provider<ApiCalneLinService> apiCalneLinServiceProvider;

  public ConfirmPasswordActivity_MembersInjector(
      Provider<ConfirmPasswordViewModel> confirmPasswordViewModelProvider,
      Provider<Prefs> prefsProvider, Provider<ApiCalneLinService> apiCalneLinServiceProvider) {
    this.confirmPasswordViewModelProvider = confirmPasswordViewModelProvider;
    this.prefsProvider = prefsProvider;
    this.apiCalneLinServiceProvider = apiCalneLinServiceProvider;
  }

  /**
   * Only stores the providers; no value is requested until injectMembers is called.
   */
  public static MembersInjector<ConfirmPasswordActivity> create(
      Provider<ConfirmPasswordViewModel> confirmPasswordViewModelProvider,
      Provider<Prefs> prefsProvider, Provider<ApiCalneLinService> apiCalneLinServiceProvider) {
    return new ConfirmPasswordActivity_MembersInjector(confirmPasswordViewModelProvider, prefsProvider, apiCalneLinServiceProvider);
  }

  @Override
  public void injectMembers(ConfirmPasswordActivity instance) {
    // The order matters when a provider fails; if the Prefs provider throws, the view model is
    // already set but apiCalneLinService is not.
    injectConfirmPasswordViewModel(instance, confirmPasswordViewModelProvider.get());
    injectPrefs(instance, prefsProvider.get());
    injectApiCalneLinService(instance, apiCalneLinServiceProvider.get());
  }

  public static void injectConfirmPasswordViewModel(ConfirmPasswordActivity instance,
      ConfirmPasswordViewModel confirmPasswordViewModel) {
    // The direct field write requires confirmPasswordViewModel to be non-private and non-final.
    instance.confirmPasswordViewModel = confirmPasswordViewModel;
  }

  public static void injectPrefs(ConfirmPasswordActivity instance, Prefs prefs) {
    instance.prefs = prefs;
  }

  public static void injectApiCalneLinService(ConfirmPasswordActivity instance,
      ApiCalneLinService apiCalneLinService) {
    instance.apiCalneLinService = apiCalneLinService;
  }
}
