/*
 * Wires a SignUpActivity with its view model, Prefs and ApiCalneLinService. injectMembers asks the
 * three providers in that order, once each per call, and routes each value through a static setter
 * that writes the field directly. The setters are public static, so one field can be filled
 * without building the injector.
 */
package com.calnelin.ui.activity;

import com.calnelin.data.ApiCalneLinService;
import com.calnelin.utils.Prefs;
import com.calnelin.viewmodels.SignUpViewModel;

import dagger.MembersInjector;

import javax.inject.Provider;

/**
 * Injects the view model, Prefs and ApiCalneLinService into SignUpActivity. All three fields are
 * null until injectMembers runs.
 */
public final class SignUpActivity_MembersInjector implements MembersInjector<SignUpActivity> {
  private final Provider<SignUpViewModel> signUpViewModelProvider;

  private final Provider<Prefs> prefsProvider;

  private final Provider<ApiCalneLinService> apiCalneLinServiceProvider;

  public SignUpActivity_MembersInjector(Provider<SignUpViewModel> signUpViewModelProvider,
      Provider<Prefs> prefsProvider, Provider<ApiCalneLinService> apiCalneLinServiceProvider) {
    this.signUpViewModelProvider = signUpViewModelProvider;
    this.prefsProvider = prefsProvider;
    this.apiCalneLinServiceProvider = apiCalneLinServiceProvider;
  }

  /**
   * Keeps the providers only; no value is fetched until injectMembers runs.
   */
  public static MembersInjector<SignUpActivity> create(
      Provider<SignUpViewModel> signUpViewModelProvider, Provider<Prefs> prefsProvider,
      Provider<ApiCalneLinService> apiCalneLinServiceProvider) {
    return new SignUpActivity_MembersInjector(signUpViewModelProvider, prefsProvider, apiCalneLinServiceProvider);
  }

  @Override
  public void injectMembers(SignUpActivity instance) {
    // A throwing provider halts the remaining steps, so a failing view model provider leaves prefs
    // and apiCalneLinService as they were.
    injectSignUpViewModel(instance, signUpViewModelProvider.get());
    injectPrefs(instance, prefsProvider.get());
    injectApiCalneLinService(instance, apiCalneLinServiceProvider.get());
  }

  public static void injectSignUpViewModel(SignUpActivity instance,
      SignUpViewModel signUpViewModel) {
    // Direct assignment needs signUpViewModel to be non-private and non-final.
    instance.signUpViewModel = signUpViewModel;
  }

  public static void injectPrefs(SignUpActivity instance, Prefs prefs) {
    instance.prefs = prefs;
  }

  public static void injectApiCalneLinService(SignUpActivity instance,
      ApiCalneLinService apiCalneLinService) {
    instance.apiCalneLinService = apiCalneLinService;
  }
}
