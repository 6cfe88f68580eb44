/*
 * Gives a ForgotPasswordActivity its view model and ApiCalneLinService. injectMembers pulls one
 * value from each provider and passes it to a static setter that writes the field directly. The
 * setters are public static, so either field can be assigned alone without creating the injector.
 */
package com.calnelin.ui.activity;

import com.calnelin.data.ApiCalneLinService;
import com.calnelin.viewmodels.ForgotPasswordViewModel;

import dagger.MembersInjector;

import javax.inject.Provider;

/**
 * Sets only the view model and ApiCalneLinService on ForgotPasswordActivity. No Prefs field is
 * injected here.
 */
public final class ForgotPasswordActivity_MembersInjector implements MembersInjector<ForgotPasswordActivity> {
  /**
   * Queried once per injectMembers call, so injecting the same activity again replaces both fields
   * with whatever the providers return then.
   */
  private final Provider<ForgotPasswordViewModel> forgotPasswordViewModelProvider;

  private final Provider<ApiCalneLinService> apiCalneLinServiceProvider;

  public ForgotPasswordActivity_MembersInjector(
      Provider<ForgotPasswordViewModel> forgotPasswordViewModelProvider,
      Provider<ApiCalneLinService> apiCalneLinServiceProvider) {
    this.forgotPasswordViewModelProvider = forgotPasswordViewModelProvider;
    this.apiCalneLinServiceProvider = apiCalneLinServiceProvider;
  }

  /**
   * Only wraps the two providers; nothing is fetched at creation time.
   */
  public static MembersInjector<ForgotPasswordActivity> create(
      Provider<ForgotPasswordViewModel> forgotPasswordViewModelProvider,
      Provider<ApiCalneLinService> apiCalneLinServiceProvider) {
    return new ForgotPasswordActivity_MembersInjector(forgotPasswordViewModelProvider, apiCalneLinServiceProvider);
  }

  @Override
  public void injectMembers(ForgotPasswordActivity instance) {
    // The view model is fetched before the service. If its provider throws, apiCalneLinService
    // stays null.
    injectForgotPasswordViewModel(instance, forgotPasswordViewModelProvider.get());
    injectApiCalneLinService(instance, apiCalneLinServiceProvider.get());
  }

  public static void injectForgotPasswordViewModel(ForgotPasswordActivity instance,
      ForgotPasswordViewModel forgotPasswordViewModel) {
    // Direct assignment means forgotPasswordViewModel and apiCalneLinService must be visible from
    // this package and not final.
    instance.forgotPasswordViewModel = forgotPasswordViewModel;
  }

  public static void injectApiCalneLinService(ForgotPasswordActivity instance,
      ApiCalneLinService apiCalneLinService) {
    instance.apiCalneLinService = apiCalneLinService;
  }
}
