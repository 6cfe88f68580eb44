/*
 * Adapts the geo info store to the GeoInfo interface through the module. The store is taken from
 * its provider only when get() runs.
 */
package com.cyvano.vpn.sdk.di;

import com.cyvano.vpn.http.api.GeoInfo;
import com.cyvano.vpn.sdk.store.GeoInfoStore;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

/**
 * Hands out the GeoInfoStore as GeoInfo.
 */
public final class VpnSdkModule_ProvideGeoInfoFactory implements Factory<GeoInfo> {
  private final VpnSdkModule module;

  private final Provider<GeoInfoStore> geoInfoStoreProvider;

  public VpnSdkModule_ProvideGeoInfoFactory(VpnSdkModule module,
      Provider<GeoInfoStore> geoInfoStoreProvider) {
    this.module = module;
    this.geoInfoStoreProvider = geoInfoStoreProvider;
  }

  @Override
  public GeoInfo get() {
    // Each call resolves the store and runs the module again; this factory keeps no instance.
    // Whether repeated calls return the same store depends on the provider.
    return provideGeoInfo(module, geoInfoStoreProvider.get());
  }

  public static VpnSdkModule_ProvideGeoInfoFactory create(VpnSdkModule module,
      Provider<GeoInfoStore> geoInfoStoreProvider) {
    return new VpnSdkModule_ProvideGeoInfoFactory(module, geoInfoStoreProvider);
  }

  public static GeoInfo provideGeoInfo(VpnSdkModule instance,
      GeoInfoStore geoInfoStore) {
    // A null result from the module throws a NullPointerException with the fixed message.
    return Preconditions.checkNotNull(instance.provideGeoInfo(geoInfoStore), "Cannot return null from a non-@Nullable @Provides method");
  }
}
