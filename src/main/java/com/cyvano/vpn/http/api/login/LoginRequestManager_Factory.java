/*
 * Dagger factory for LoginRequestManager, built from the VPN API configuration getter and device
 * info. get() resolves both providers on each call and constructs a new manager, while create()
 * and newInstance() serve component wiring and direct construction respectively.
 */
package com.cyvano.vpn.http.api.login;

import com.cyvano.http.api.GetConfiguration;
import com.cyvano.vpn.http.api.DeviceInfo;
import com.cyvano.vpn.http.api.VpnApiConfiguration;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class LoginRequestManager_Factory implements Factory<LoginRequestManager> {
  private final Provider<GetConfiguration<VpnApiConfiguration>> getConfigurationProvider;

  private final Provider<DeviceInfo> deviceInfoProvider;

  public LoginRequestManager_Factory(Provider<GetConfiguration<VpnApiConfiguration>> getConfigurationProvider, Provider<DeviceInfo> deviceInfoProvider) {
    this.getConfigurationProvider = getConfigurationProvider;
    this.deviceInfoProvider = deviceInfoProvider;
  }

  @Override
  public LoginRequestManager get() {
    // Configuration comes before device info, as the constructor expects, and no object is reused
    // across calls.
    return new LoginRequestManager(getConfigurationProvider.get(), deviceInfoProvider.get());
  }

  public static LoginRequestManager_Factory create(Provider<GetConfiguration<VpnApiConfiguration>> getConfigurationProvider, Provider<DeviceInfo> deviceInfoProvider) {
    return new LoginRequestManager_Factory(getConfigurationProvider, deviceInfoProvider);
  }

  /**
   * Direct construction from ready values, for code that does not hold providers.
   */
  public static LoginRequestManager newInstance(GetConfiguration<VpnApiConfiguration> getConfiguration, DeviceInfo deviceInfo) {
    return new LoginRequestManager(getConfiguration, deviceInfo);
  }
}
