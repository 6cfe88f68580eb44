/*
 * Gives consumers of VpnApiConfiguration whatever value the module returns; there are no other
 * inputs.
 */
package com.cyvano.vpn.sdk.di;

import com.cyvano.vpn.http.api.VpnApiConfiguration;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

/**
 * The SdkConfig seen as VpnApiConfiguration.
 */
public final class VpnSdkModule_ProvideVpnApiConfigurationFactory implements Factory<VpnApiConfiguration> {
  private final VpnSdkModule module;

  public VpnSdkModule_ProvideVpnApiConfigurationFactory(VpnSdkModule module) {
    this.module = module;
  }

  @Override
  public VpnApiConfiguration get() {
    return provideVpnApiConfiguration(module);
  }

  public static VpnSdkModule_ProvideVpnApiConfigurationFactory create(VpnSdkModule module) {
    return new VpnSdkModule_ProvideVpnApiConfigurationFactory(module);
  }

  /**
   * The module is asked on every call. A null configuration fails immediately here with a
   * NullPointerException, before any code can use it.
   */
  public static VpnApiConfiguration provideVpnApiConfiguration(VpnSdkModule instance) {
    return Preconditions.checkNotNull(instance.provideVpnApiConfiguration(), "Cannot return null from a non-@Nullable @Provides method");
  }
}
