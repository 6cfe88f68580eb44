/*
 * Supplies PopToDistanceFunction instances to Dagger. get() builds a new function around whatever
 * GeoInfo the provider returns, and newInstance() does the same from a GeoInfo passed in directly.
 */
package com.cyvano.vpn.loadbalance;

import com.cyvano.vpn.http.api.GeoInfo;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class PopToDistanceFunction_Factory implements Factory<PopToDistanceFunction> {
  private final Provider<GeoInfo> geoSettingsProvider;

  public PopToDistanceFunction_Factory(Provider<GeoInfo> geoSettingsProvider) {
    this.geoSettingsProvider = geoSettingsProvider;
  }

  @Override
  public PopToDistanceFunction get() {
    return new PopToDistanceFunction(geoSettingsProvider.get());
  }

  public static PopToDistanceFunction_Factory create(Provider<GeoInfo> geoSettingsProvider) {
    return new PopToDistanceFunction_Factory(geoSettingsProvider);
  }

  public static PopToDistanceFunction newInstance(GeoInfo geoInfo) {
    return new PopToDistanceFunction(geoInfo);
  }
}
