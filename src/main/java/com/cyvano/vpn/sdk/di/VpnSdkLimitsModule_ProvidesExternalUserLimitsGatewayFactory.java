/*
 * Produces the external user-limits gateway from four inputs: a data source, a Gson, the auth info
 * and the SDK config. It pulls each from its provider and passes them to the limits module.
 * Nothing is cached here: every get() asks all four providers again and calls the module anew.
 * Whether instances are shared therefore depends on how those providers are scoped.
 */
package com.cyvano.vpn.sdk.di;

import com.cyvano.vpn.http.api.AuthInfo;
import com.cyvano.vpn.sdk.config.SdkConfig;
import com.cyvano.vpn.sdk.tier.data.datasource.UserLimitsDataSource;
import com.cyvano.vpn.sdk.tier.domain.gateway.ExternalUserLimitsGateway;
import com.google.gson.Gson;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class VpnSdkLimitsModule_ProvidesExternalUserLimitsGatewayFactory implements Factory<ExternalUserLimitsGateway> {
  private final VpnSdkLimitsModule module;

  private final Provider<UserLimitsDataSource> userLimitsDataSourceProvider;

  private final Provider<Gson> gsonProvider;

  private final Provider<AuthInfo> authInfoProvider;

  private final Provider<SdkConfig> configProvider;

  public VpnSdkLimitsModule_ProvidesExternalUserLimitsGatewayFactory(VpnSdkLimitsModule module, Provider<UserLimitsDataSource> userLimitsDataSourceProvider, Provider<Gson> gsonProvider, Provider<AuthInfo> authInfoProvider, Provider<SdkConfig> configProvider) {
    this.module = module;
    this.userLimitsDataSourceProvider = userLimitsDataSourceProvider;
    this.gsonProvider = gsonProvider;
    this.authInfoProvider = authInfoProvider;
    this.configProvider = configProvider;
  }

  @Override
  public ExternalUserLimitsGateway get() {
    // Java evaluates arguments left to right, so the data source is resolved first and the config
    // last. If any provider throws, the module method is never reached.
    return providesExternalUserLimitsGateway(module, userLimitsDataSourceProvider.get(), gsonProvider.get(), authInfoProvider.get(), configProvider.get());
  }

  public static VpnSdkLimitsModule_ProvidesExternalUserLimitsGatewayFactory create(VpnSdkLimitsModule module, Provider<UserLimitsDataSource> userLimitsDataSourceProvider, Provider<Gson> gsonProvider, Provider<AuthInfo> authInfoProvider, Provider<SdkConfig> configProvider) {
    return new VpnSdkLimitsModule_ProvidesExternalUserLimitsGatewayFactory(module, userLimitsDataSourceProvider, gsonProvider, authInfoProvider, configProvider);
  }

  public static ExternalUserLimitsGateway providesExternalUserLimitsGateway(VpnSdkLimitsModule instance, UserLimitsDataSource userLimitsDataSource, Gson gson, AuthInfo authInfo, SdkConfig config) {
    // Static entry that bypasses the providers, so the caller must pass arguments that are already
    // built. A null gateway from the module fails here with a NullPointerException and the fixed
    // message.
    return Preconditions.checkNotNull(instance.providesExternalUserLimitsGateway(userLimitsDataSource, gson, authInfo, config), "Cannot return null from a non-@Nullable @Provides method");
  }
}
