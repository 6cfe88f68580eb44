/*
 * Supplies the user-limits service by handing the gateway from its provider to the limits module.
 * The gateway is resolved before the module runs, so a failure while building it prevents the
 * service from being created.
 */
package com.cyvano.vpn.sdk.di;

import com.cyvano.vpn.sdk.tier.domain.gateway.ExternalUserLimitsGateway;
import com.cyvano.vpn.sdk.tier.domain.service.UserLimitsService;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class VpnSdkLimitsModule_ProvidesUserLimitsServiceFactory implements Factory<UserLimitsService> {
  private final VpnSdkLimitsModule module;

  private final Provider<ExternalUserLimitsGateway> externalUserLimitsGatewayProvider;

  public VpnSdkLimitsModule_ProvidesUserLimitsServiceFactory(VpnSdkLimitsModule module, Provider<ExternalUserLimitsGateway> externalUserLimitsGatewayProvider) {
    this.module = module;
    this.externalUserLimitsGatewayProvider = externalUserLimitsGatewayProvider;
  }

  @Override
  public UserLimitsService get() {
    // The gateway provider is resolved here rather than in the constructor. Any cost or failure in
    // building the gateway therefore shows up on this get().
    return providesUserLimitsService(module, externalUserLimitsGatewayProvider.get());
  }

  public static VpnSdkLimitsModule_ProvidesUserLimitsServiceFactory create(VpnSdkLimitsModule module, Provider<ExternalUserLimitsGateway> externalUserLimitsGatewayProvider) {
    return new VpnSdkLimitsModule_ProvidesUserLimitsServiceFactory(module, externalUserLimitsGatewayProvider);
  }

  public static UserLimitsService providesUserLimitsService(VpnSdkLimitsModule instance, ExternalUserLimitsGateway externalUserLimitsGateway) {
    // A null service from the module throws a NullPointerException with the fixed message.
    return Preconditions.checkNotNull(instance.providesUserLimitsService(externalUserLimitsGateway), "Cannot return null from a non-@Nullable @Provides method");
  }
}
