/*
 * Returns the SDK configuration held by the module, failing immediately if it is null.
 */
package com.cyvano.vpn.sdk.di;

import com.cyvano.vpn.sdk.config.SdkConfig;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

/**
 * The SdkConfig attached to the module.
 */
public final class VpnSdkModule_ProvideApiConfigurationFactory implements Factory<SdkConfig> {
  private final VpnSdkModule module;

  public VpnSdkModule_ProvideApiConfigurationFactory(VpnSdkModule module) {
    this.module = module;
  }

  @Override
  public SdkConfig get() {
    return provideApiConfiguration(module);
  }

  public static VpnSdkModule_ProvideApiConfigurationFactory create(VpnSdkModule module) {
    return new VpnSdkModule_ProvideApiConfigurationFactory(module);
  }

  /**
   * No providers are involved, because the value comes straight from the module. checkNotNull
   * throws a NullPointerException with the fixed message if it is null.
   */
  public static SdkConfig provideApiConfiguration(VpnSdkModule instance) {
    return Preconditions.checkNotNull(instance.provideApiConfiguration(), "Cannot return null from a non-@Nullable @Provides method");
  }
}
