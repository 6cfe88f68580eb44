/*
 * Supplies a ResponseFunction from the module; this factory has no dependencies.
 */
package com.cyvano.vpn.sdk.di;

import com.cyvano.http.api.ResponseFunction;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

/**
 * A new ResponseFunction on every get().
 */
public final class VpnSdkModule_ProvideResponseFunctionFactory implements Factory<ResponseFunction> {
  private final VpnSdkModule module;

  public VpnSdkModule_ProvideResponseFunctionFactory(VpnSdkModule module) {
    this.module = module;
  }

  @Override
  public ResponseFunction get() {
    return provideResponseFunction(module);
  }

  public static VpnSdkModule_ProvideResponseFunctionFactory create(VpnSdkModule module) {
    return new VpnSdkModule_ProvideResponseFunctionFactory(module);
  }

  /**
   * The module method runs on every call. checkNotNull rejects a null result with a
   * NullPointerException and the fixed message.
   */
  public static ResponseFunction provideResponseFunction(VpnSdkModule instance) {
    return Preconditions.checkNotNull(instance.provideResponseFunction(), "Cannot return null from a non-@Nullable @Provides method");
  }
}
