/*
 * Supplies AccountInfoStore objects for dependency injection. get() asks the held provider for a
 * SharedPreferences and passes it to the store's constructor, so each call yields a separate
 * store. create() wraps a provider in a factory, and newInstance() builds a store straight from
 * preferences the caller already has.
 */
package com.cyvano.vpn.sdk.store;

import android.content.SharedPreferences;

import dagger.internal.Factory;

import javax.inject.Provider;

/**
 * Builds a new AccountInfoStore over the SharedPreferences provider on every get().
 */
public final class AccountInfoStore_Factory implements Factory<AccountInfoStore> {
  private final Provider<SharedPreferences> sharedPreferencesProvider;

  public AccountInfoStore_Factory(Provider<SharedPreferences> sharedPreferencesProvider) {
    this.sharedPreferencesProvider = sharedPreferencesProvider;
  }

  @Override
  public AccountInfoStore get() {
    return new AccountInfoStore(sharedPreferencesProvider.get());
  }

  public static AccountInfoStore_Factory create(Provider<SharedPreferences> sharedPreferencesProvider) {
    return new AccountInfoStore_Factory(sharedPreferencesProvider);
  }

  /**
   * No provider is involved here; the caller's SharedPreferences goes straight into the
   * constructor.
   */
  public static AccountInfoStore newInstance(SharedPreferences sharedPreferences) {
    return new AccountInfoStore(sharedPreferences);
  }
}
