/*
 * Fills the three dependency fields of a VerificationCodeActivity from Dagger providers: a view
 * model, the Prefs store and the ApiCalneLinService client. create or the constructor captures the
 * providers once. Each later injectMembers call asks every provider for a value and hands it to
 * the matching static inject method, which assigns the field directly. The static inject methods
 * can also be called alone to set a single field.
 */
package com.calnelin.ui.activity;

import com.calnelin.data.ApiCalneLinService;
import com.calnelin.utils.Prefs;
import com.calnelin.viewmodels.VerificationCodeViewModel;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class VerificationCodeActivity_MembersInjector
    implements MembersInjector<VerificationCodeActivity> {
  private final Provider<VerificationCodeViewModel> verificationCodeViewModelProvider;

  private final Provider<Prefs> prefsProvider;

  private final Provider<ApiCalneLinService> apiCalneLinServiceProvider;

  /**
   * Providers are stored without null checks, so a null one only fails with a NullPointerException
   * when injectMembers first calls it.
   */
  public VerificationCodeActivity_MembersInjector(
      Provider<VerificationCodeViewModel> verificationCodeViewModelProvider,
      Provider<Prefs> prefsProvider,
      Provider<ApiCalneLinService> apiCalneLinServiceProvider) {
    this.verificationCodeViewModelProvider = verificationCodeViewModelProvider;
    this.prefsProvider = prefsProvider;
    this.apiCalneLinServiceProvider = apiCalneLinServiceProvider;
  }

  public static MembersInjector<VerificationCodeActivity> create(
      Provider<VerificationCodeViewModel> verificationCodeViewModelProvider,
      Provider<Prefs> prefsProvider,
      Provider<ApiCalneLinService> apiCalneLinServiceProvider) {
    return new VerificationCodeActivity_MembersInjector(
        verificationCodeViewModelProvider, prefsProvider, apiCalneLinServiceProvider);
  }

  @Override
  public void injectMembers(VerificationCodeActivity instance) {
    // Fields are set in this order, each right after its provider is asked. If a later provider
    // throws, the fields already set stay assigned.
    injectVerificationCodeViewModel(instance, verificationCodeViewModelProvider.get());
    injectPrefs(instance, prefsProvider.get());
    injectApiCalneLinService(instance, apiCalneLinServiceProvider.get());
  }

  public static void injectVerificationCodeViewModel(
      VerificationCodeActivity instance, VerificationCodeViewModel verificationCodeViewModel) {
    // The field is written directly, so it must stay visible to this package.
    instance.verificationCodeViewModel = verificationCodeViewModel;
  }

  public static void injectPrefs(
      VerificationCodeActivity instance, Prefs prefs) {
    instance.prefs = prefs;
  }

  public static void injectApiCalneLinService(
      VerificationCodeActivity instance, ApiCalneLinService apiCalneLinService) {
    instance.apiCalneLinService = apiCalneLinService;
  }
}
