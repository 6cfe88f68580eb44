/*
 * Builds the user-limits data source from the SDK config. The config is resolved through its
 * provider only when get() is called.
 */
package com.cyvano.vpn.sdk.di;

import com.cyvano.vpn.sdk.config.SdkConfig;
import com.cyvano.vpn.sdk.tier.data.datasource.UserLimitsDataSource;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class VpnSdkLimitsModule_ProvidesUserLimitsDataSourceFactory implements Factory<UserLimitsDataSource> {
  private final VpnSdkLimitsModule module;

  private final Provider<SdkConfig> configProvider;

  public VpnSdkLimitsModule_ProvidesUserLimitsDataSourceFactory(VpnSdkLimitsModule module, Provider<SdkConfig> configProvider) {
    this.module = module;
    this.configProvider = configProvider;
  }

  @Override
  public UserLimitsDataSource get() {
    // Each call fetches the config again and invokes the module again. Two get() calls therefore
    // mean two module invocations.
    return providesUserLimitsDataSource(module, configProvider.get());
  }

  public static VpnSdkLimitsModule_ProvidesUserLimitsDataSourceFactory create(VpnSdkLimitsModule module, Provider<SdkConfig> configProvider) {
    return new VpnSdkLimitsModule_ProvidesUserLimitsDataSourceFactory(module, configProvider);
  }

  /**
   * Fails with a NullPointerException if the module returns null for the data source.
   */
  public static UserLimitsDataSource providesUserLimitsDataSource(VpnSdkLimitsModule instance, SdkConfig config) {
    return Preconditions.checkNotNull(instance.providesUserLimitsDataSource(config), "Cannot return null from a non-@Nullable @Provides method");
  }
}
