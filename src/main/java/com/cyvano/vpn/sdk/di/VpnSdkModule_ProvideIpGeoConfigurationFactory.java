/*
 * Gives consumers of IpGeoConfiguration whatever value the module returns; there are no other
 * inputs.
 */
package com.cyvano.vpn.sdk.di;

import com.cyvano.vpn.http.api.ipgeo.IpGeoConfiguration;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

/**
 * The SdkConfig seen as IpGeoConfiguration.
 */
public final class VpnSdkModule_ProvideIpGeoConfigurationFactory implements Factory<IpGeoConfiguration> {
  private final VpnSdkModule module;

  public VpnSdkModule_ProvideIpGeoConfigurationFactory(VpnSdkModule module) {
    this.module = module;
  }

  @Override
  public IpGeoConfiguration get() {
    return provideIpGeoConfiguration(module);
  }

  public static VpnSdkModule_ProvideIpGeoConfigurationFactory create(VpnSdkModule module) {
    return new VpnSdkModule_ProvideIpGeoConfigurationFactory(module);
  }

  /**
   * Calls the module on every invocation. Throws a NullPointerException with the fixed message if
   * the module returns null.
   */
  public static IpGeoConfiguration provideIpGeoConfiguration(VpnSdkModule instance) {
    return Preconditions.checkNotNull(instance.provideIpGeoConfiguration(), "Cannot return null from a non-@Nullable @Provides method");
  }
}
