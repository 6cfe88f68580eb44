/*
 * Supplies DeviceInfoStore objects for dependency injection. get() resolves a SharedPreferences
 * through the held provider and passes it to the store's constructor, so each call yields a
 * separate store. create() wraps a provider, and newInstance() skips the provider when the
 * preferences are already resolved.
 */
package com.cyvano.vpn.sdk.store;

import android.content.SharedPreferences;

import dagger.internal.Factory;

import javax.inject.Provider;

/**
 * Builds a new DeviceInfoStore over the SharedPreferences provider on every get().
 */
public final class DeviceInfoStore_Factory implements Factory<DeviceInfoStore> {
  private final Provider<SharedPreferences> sharedPreferencesProvider;

  public DeviceInfoStore_Factory(Provider<SharedPreferences> sharedPreferencesProvider) {
    this.sharedPreferencesProvider = sharedPreferencesProvider;
  }

  @Override
  public DeviceInfoStore get() {
    return new DeviceInfoStore(sharedPreferencesProvider.get());
  }

  public static DeviceInfoStore_Factory create(Provider<SharedPreferences> sharedPreferencesProvider) {
    return new DeviceInfoStore_Factory(sharedPreferencesProvider);
  }

  /**
   * Builds the store directly, with no provider lookup.
   */
  public static DeviceInfoStore newInstance(SharedPreferences sharedPreferences) {
    return new DeviceInfoStore(sharedPreferences);
  }
}
