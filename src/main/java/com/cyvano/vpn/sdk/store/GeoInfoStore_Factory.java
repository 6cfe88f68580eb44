/*
 * Supplies GeoInfoStore objects for dependency injection. get() asks the held provider for a
 * SharedPreferences on every call and passes it to a new store. create() wraps a provider in a
 * factory, and newInstance() builds a store from preferences the caller already holds.
 */
package com.cyvano.vpn.sdk.store;

import android.content.SharedPreferences;

import dagger.internal.Factory;

import javax.inject.Provider;

/**
 * Builds a new GeoInfoStore over the SharedPreferences provider on every get().
 */
public final class GeoInfoStore_Factory implements Factory<GeoInfoStore> {
  private final Provider<SharedPreferences> sharedPreferencesProvider;

  public GeoInfoStore_Factory(Provider<SharedPreferences> sharedPreferencesProvider) {
    this.sharedPreferencesProvider = sharedPreferencesProvider;
  }

  @Override
  public GeoInfoStore get() {
    return new GeoInfoStore(sharedPreferencesProvider.get());
  }

  public static GeoInfoStore_Factory create(Provider<SharedPreferences> sharedPreferencesProvider) {
    return new GeoInfoStore_Factory(sharedPreferencesProvider);
  }

  /**
   * Builds the store directly, with no provider lookup.
   */
  public static GeoInfoStore newInstance(SharedPreferences sharedPreferences) {
    return new GeoInfoStore(sharedPreferences);
  }
}
