/*
 * Dagger factory that builds IpGeoUpdateFunction around a GeoInfo drawn from the injected
 * provider, with newInstance() for a GeoInfo already in hand.
 */
package com.cyvano.vpn.http.api.ipgeo;

import com.cyvano.vpn.http.api.GeoInfo;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class IpGeoUpdateFunction_Factory implements Factory<IpGeoUpdateFunction> {
  private final Provider<GeoInfo> geoInfoProvider;

  public IpGeoUpdateFunction_Factory(Provider<GeoInfo> geoInfoProvider) {
    this.geoInfoProvider = geoInfoProvider;
  }

  @Override
  public IpGeoUpdateFunction get() {
    // Each call asks the provider for a GeoInfo and wraps it in a new IpGeoUpdateFunction.
    return new IpGeoUpdateFunction(geoInfoProvider.get());
  }

  public static IpGeoUpdateFunction_Factory create(Provider<GeoInfo> geoInfoProvider) {
    return new IpGeoUpdateFunction_Factory(geoInfoProvider);
  }

  public static IpGeoUpdateFunction newInstance(GeoInfo geoInfo) {
    return new IpGeoUpdateFunction(geoInfo);
  }
}
