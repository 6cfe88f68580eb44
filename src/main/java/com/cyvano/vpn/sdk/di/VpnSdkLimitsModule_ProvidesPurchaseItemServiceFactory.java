package com.cyvano.vpn.sdk.di;

import com.cyvano.vpn.sdk.tier.domain.gateway.ExternalUserLimitsGateway;
import com.cyvano.vpn.sdk.tier.domain.service.UserLimitsService;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class VpnSdkLimitsModule_ProvidesPurchaseItemServiceFactory implements Factory<UserLimitsService> {
  private final VpnSdkLimitsModule module;

  private final Provider<ExternalUserLimitsGateway> externalUserLimitsGatewayProvider;

  public VpnSdkLimitsModule_ProvidesPurchaseItemServiceFactory(VpnSdkLimitsModule module, Provider<ExternalUserLimitsGateway> externalUserLimitsGatewayProvider) {
    this.module = module;
    this.externalUserLimitsGatewayProvider = externalUserLimitsGatewayProvider;
  }

  @Override
  public UserLimitsService get() {
    return providesPurchaseItemService(module, externalUserLimitsGatewayProvider.get());
  }

  public static VpnSdkLimitsModule_ProvidesPurchaseItemServiceFactory create(VpnSdkLimitsModule module, Provider<ExternalUserLimitsGateway> externalUserLimitsGatewayProvider) {
    return new VpnSdkLimitsModule_ProvidesPurchaseItemServiceFactory(module, externalUserLimitsGatewayProvider);
  }

  public static UserLimitsService providesPurchaseItemService(VpnSdkLimitsModule instance, ExternalUserLimitsGateway externalUserLimitsGateway) {
    return Preconditions.checkNotNull(instance.providesPurchaseItemService(externalUserLimitsGateway), "Cannot return null from a non-@Nullable @Provides method");
  }
}
