/*
 * Fills a LoginActivity with Prefs, its view model and ApiCalneLinService. injectMembers asks the
 * providers one after another and passes each value to a public static setter that assigns the
 * field. The same setters can be used to set a single field without a provider.
 */
package com.calnelin.ui.activity;

import com.calnelin.data.ApiCalneLinService;
import com.calnelin.utils.Prefs;
import com.calnelin.viewmodels.LoginViewModel;

import dagger.MembersInjector;

import javax.inject.Provider;

/**
 * Injects Prefs, the view model and ApiCalneLinService into LoginActivity. Unlike the other
 * activity injectors, Prefs comes first.
 */
public final class LoginActivity_MembersInjector implements MembersInjector<LoginActivity> {
  /**
   * The providers are stored here and queried only inside injectMembers, once each per call.
   */
  private final Provider<Prefs> prefsProvider;

  private final Provider<LoginViewModel> loginViewModelProvider;

  private final Provider<ApiCalneLinService> apiCalneLinServiceProvider;

  public LoginActivity_MembersInjector(Provider<Prefs> prefsProvider,
      Provider<LoginViewModel> loginViewModelProvider,
      Provider<ApiCalneLinService> apiCalneLinServiceProvider) {
    this.prefsProvider = prefsProvider;
    this.loginViewModelProvider = loginViewModelProvider;
    this.apiCalneLinServiceProvider = apiCalneLinServiceProvider;
  }

  /**
   * Static factory that only keeps the three providers; no value is fetched here.
   */
  public static MembersInjector<LoginActivity> create(Provider<Prefs> prefsProvider,
      Provider<LoginViewModel> loginViewModelProvider,
      Provider<ApiCalneLinService> apiCalneLinServiceProvider) {
    return new LoginActivity_MembersInjector(prefsProvider, loginViewModelProvider, apiCalneLinServiceProvider);
  }

  @Override
  public void injectMembers(LoginActivity instance) {
    // A throwing Prefs provider leaves loginViewModel and apiCalneLinService unset, since the
    // later get() calls never run.
    injectPrefs(instance, prefsProvider.get());
    injectLoginViewModel(instance, loginViewModelProvider.get());
    injectApiCalneLinService(instance, apiCalneLinServiceProvider.get());
  }

  public static void injectPrefs(LoginActivity instance, Prefs prefs) {
    // Field written directly, so prefs, loginViewModel and apiCalneLinService must stay non-private
    // and non-final.
    instance.prefs = prefs;
  }

  public static void injectLoginViewModel(LoginActivity instance,
      LoginViewModel loginViewModel) {
    instance.loginViewModel = loginViewModel;
  }

  public static void injectApiCalneLinService(LoginActivity instance,
      ApiCalneLinService apiCalneLinService) {
    instance.apiCalneLinService = apiCalneLinService;
  }
}
