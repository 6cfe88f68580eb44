/*
 * Supplies AccountSettingViewModel instances to the Dagger graph: get() resolves the Application
 * from its provider and passes it, with the held module, to the static proxy, which calls
 * providesAccountSettingViewModel and checks the result for null. Nothing is cached, so every
 * get() runs the module method anew.
 */
package com.calnelin.di.modules;

import android.app.Application;

import com.calnelin.viewmodels.AccountSettingViewModel;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class AccountSettingModule_ProvidesAccountSettingViewModelFactory implements Factory<AccountSettingViewModel> {
  private final AccountSettingModule module;

  private final Provider<Application> applicationProvider;

  public AccountSettingModule_ProvidesAccountSettingViewModelFactory(
      AccountSettingModule module, Provider<Application> applicationProvider) {
    this.module = module;
    this.applicationProvider = applicationProvider;
  }

  @Override
  public AccountSettingViewModel get() {
    // The Application is fetched here, not in the constructor, so it is resolved only when a view
    // model is requested.
    return proxyProvidesAccountSettingViewModel(module, applicationProvider.get());
  }

  public static AccountSettingModule_ProvidesAccountSettingViewModelFactory create(
      AccountSettingModule module, Provider<Application> applicationProvider) {
    return new AccountSettingModule_ProvidesAccountSettingViewModelFactory(module, applicationProvider);
  }

  public static AccountSettingViewModel proxyProvidesAccountSettingViewModel(
      AccountSettingModule instance, Application application) {
    return Preconditions.checkNotNull(instance.providesAccountSettingViewModel(application), "Cannot return null from a non-@Nullable @Provides method");
  }
}
