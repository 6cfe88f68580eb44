/*
 * Adapts the device info store to the DeviceInfo interface through the module. The store is
 * resolved only when get() runs, not when the factory is built.
 */
package com.cyvano.vpn.sdk.di;

import com.cyvano.vpn.http.api.DeviceInfo;
import com.cyvano.vpn.sdk.store.DeviceInfoStore;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

/**
 * Hands out the DeviceInfoStore as DeviceInfo.
 */
public final class VpnSdkModule_ProvideDeviceInfoFactory implements Factory<DeviceInfo> {
  private final VpnSdkModule module;

  private final Provider<DeviceInfoStore> deviceInfoProvider;

  public VpnSdkModule_ProvideDeviceInfoFactory(VpnSdkModule module,
      Provider<DeviceInfoStore> deviceInfoProvider) {
    this.module = module;
    this.deviceInfoProvider = deviceInfoProvider;
  }

  @Override
  public DeviceInfo get() {
    // The store provider is consulted on every call before the module method runs. The returned
    // object is built from whatever store that provider hands out at that moment.
    return provideDeviceInfo(module, deviceInfoProvider.get());
  }

  public static VpnSdkModule_ProvideDeviceInfoFactory create(VpnSdkModule module,
      Provider<DeviceInfoStore> deviceInfoProvider) {
    return new VpnSdkModule_ProvideDeviceInfoFactory(module, deviceInfoProvider);
  }

  public static DeviceInfo provideDeviceInfo(VpnSdkModule instance,
      DeviceInfoStore deviceInfo) {
    // A null from the module raises a NullPointerException with the fixed message.
    return Preconditions.checkNotNull(instance.provideDeviceInfo(deviceInfo), "Cannot return null from a non-@Nullable @Provides method");
  }
}
