/*
 * Sets three fields on an AccountSettingActivity. injectMembers asks each provider once per call,
 * in the fixed order view model, Prefs, service, and passes each value to a static setter that
 * assigns the field directly. The setters are public static, so one field can also be set on its
 * own without building the injector.
 */
package com.calnelin.ui.activity;

import com.calnelin.data.ApiCalneLinService;
import com.calnelin.utils.Prefs;
import com.calnelin.viewmodels.AccountSettingViewModel;

import dagger.MembersInjector;

import javax.inject.Provider;

/**
 * Sets the view model, Prefs and ApiCalneLinService fields of AccountSettingActivity, which stay
 * null until injectMembers runs.
 */
public final class AccountSettingActivity_MembersInjector implements MembersInjector<AccountSettingActivity> {
  /**
   * Each provider is queried again on every injectMembers call; whether it hands back a shared or
   * a new object depends on that provider.
   */
  private final Provider<AccountSettingViewModel> accountSettingViewModelProvider;

  private final Provider<Prefs> prefsProvider;

  private final Provider<ApiCalneLinService> apiCalneLinServiceProvider;

  public AccountSettingActivity_MembersInjector(
      Provider<AccountSettingViewModel> accountSettingViewModelProvider,
      Provider<Prefs> prefsProvider, Provider<ApiCalneLinService> apiCalneLinServiceProvider) {
    this.accountSettingViewModelProvider = accountSettingViewModelProvider;
    this.prefsProvider = prefsProvider;
    this.apiCalneLinServiceProvider = apiCalneLinServiceProvider;
  }

  public static MembersInjector<AccountSettingActivity> create(
      Provider<AccountSettingViewModel> accountSettingViewModelProvider,
      Provider<Prefs> prefsProvider, Provider<ApiCalneLinService> apiCalneLinServiceProvider) {
    return new AccountSettingActivity_MembersInjector(accountSettingViewModelProvider, prefsProvider, apiCalneLinServiceProvider);
  }

  @Override
  public void injectMembers(AccountSettingActivity instance) {
    // If one provider throws, the fields after it keep their previous values; for example, a
    // failing Prefs provider leaves apiCalneLinService unassigned.
    injectAccountSettingViewModel(instance, accountSettingViewModelProvider.get());
    injectPrefs(instance, prefsProvider.get());
    injectApiCalneLinService(instance, apiCalneLinServiceProvider.get());
  }

  public static void injectAccountSettingViewModel(AccountSettingActivity instance,
      AccountSettingViewModel accountSettingViewModel) {
    // Direct assignment means the activity's fields must be non-private and non-final.
    instance.accountSettingViewModel = accountSettingViewModel;
  }

  public static void injectPrefs(AccountSettingActivity instance, Prefs prefs) {
    instance.prefs = prefs;
  }

  public static void injectApiCalneLinService(AccountSettingActivity instance,
      ApiCalneLinService apiCalneLinService) {
    instance.apiCalneLinService = apiCalneLinService;
  }
}
