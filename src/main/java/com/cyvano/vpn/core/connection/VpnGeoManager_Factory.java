/*
 * Supplies VpnGeoManager objects for Dagger, each built from a GeoInfo and a FetchIpGeo. The two
 * providers are stored at construction. get resolves both and builds a new manager on each call,
 * while create only wraps providers and resolves nothing until get runs.
 */
package com.cyvano.vpn.core.connection;

import com.cyvano.vpn.http.api.GeoInfo;
import com.cyvano.vpn.http.api.ipgeo.FetchIpGeo;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class VpnGeoManager_Factory implements Factory<VpnGeoManager> {
  private final Provider<GeoInfo> geoInfoProvider;
  private final Provider<FetchIpGeo> fetchIpGeoProvider;

  public VpnGeoManager_Factory(Provider<GeoInfo> geoInfoProvider,
      Provider<FetchIpGeo> fetchIpGeoProvider) {
    this.geoInfoProvider = geoInfoProvider;
    this.fetchIpGeoProvider = fetchIpGeoProvider;
  }

  @Override
  public VpnGeoManager get() {
    return new VpnGeoManager(geoInfoProvider.get(), fetchIpGeoProvider.get());
  }

  public static VpnGeoManager_Factory create(Provider<GeoInfo> geoInfoProvider,
      Provider<FetchIpGeo> fetchIpGeoProvider) {
    return new VpnGeoManager_Factory(geoInfoProvider, fetchIpGeoProvider);
  }

  public static VpnGeoManager newInstance(GeoInfo geoInfo, FetchIpGeo fetchIpGeo) {
    return new VpnGeoManager(geoInfo, fetchIpGeo);
  }
}
