/*
 * Produces the PopCountryNameUpdateFunction by giving the module the device info store from its
 * provider.
 */
package com.cyvano.vpn.sdk.di;

import com.cyvano.vpn.http.interactor.function.PopCountryNameUpdateFunction;
import com.cyvano.vpn.sdk.store.DeviceInfoStore;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

/**
 * Reads the stored language when get() runs, so each call gets the current locale.
 */
public final class VpnSdkModule_ProvidePopCountryNameUpdateFactory implements Factory<PopCountryNameUpdateFunction> {
  private final VpnSdkModule module;

  private final Provider<DeviceInfoStore> deviceInfoProvider;

  public VpnSdkModule_ProvidePopCountryNameUpdateFactory(VpnSdkModule module,
      Provider<DeviceInfoStore> deviceInfoProvider) {
    this.module = module;
    this.deviceInfoProvider = deviceInfoProvider;
  }

  @Override
  public PopCountryNameUpdateFunction get() {
    // The store is resolved before the module call on every invocation. The module's result is
    // then checked for null.
    return providePopCountryNameUpdate(module, deviceInfoProvider.get());
  }

  public static VpnSdkModule_ProvidePopCountryNameUpdateFactory create(VpnSdkModule module,
      Provider<DeviceInfoStore> deviceInfoProvider) {
    return new VpnSdkModule_ProvidePopCountryNameUpdateFactory(module, deviceInfoProvider);
  }

  public static PopCountryNameUpdateFunction providePopCountryNameUpdate(VpnSdkModule instance,
      DeviceInfoStore deviceInfo) {
    // Static form that takes a store directly. It calls the module once per invocation and throws
    // a NullPointerException if the result is null.
    return Preconditions.checkNotNull(instance.providePopCountryNameUpdate(deviceInfo), "Cannot return null from a non-@Nullable @Provides method");
  }
}
