/*
 * Supplies AuthInfoEncryptionStore objects for dependency injection. get() takes a
 * SharedPreferences from the held provider at call time and hands it to the store's constructor,
 * so no store is cached between calls. create() builds the factory around a provider, and
 * newInstance() builds a store from preferences already in hand.
 */
package com.cyvano.vpn.sdk.store;

import android.content.SharedPreferences;

import dagger.internal.Factory;

import javax.inject.Provider;

/**
 * Builds a new AuthInfoEncryptionStore over the SharedPreferences provider on every get().
 */
public final class AuthInfoEncryptionStore_Factory implements Factory<AuthInfoEncryptionStore> {
  private final Provider<SharedPreferences> sharedPreferencesProvider;

  public AuthInfoEncryptionStore_Factory(Provider<SharedPreferences> sharedPreferencesProvider) {
    this.sharedPreferencesProvider = sharedPreferencesProvider;
  }

  @Override
  public AuthInfoEncryptionStore get() {
    return new AuthInfoEncryptionStore(sharedPreferencesProvider.get());
  }

  /**
   * Only keeps the provider; it is not asked for preferences until get() runs.
   */
  public static AuthInfoEncryptionStore_Factory create(Provider<SharedPreferences> sharedPreferencesProvider) {
    return new AuthInfoEncryptionStore_Factory(sharedPreferencesProvider);
  }

  public static AuthInfoEncryptionStore newInstance(SharedPreferences sharedPreferences) {
    return new AuthInfoEncryptionStore(sharedPreferences);
  }
}
