/*
 * Supplies the Android Context held by the module.
 */
package com.cyvano.vpn.sdk.di;

import android.content.Context;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

/**
 * The Application attached to the module, asked again on every get().
 */
public final class VpnSdkModule_ProvideContextFactory implements Factory<Context> {
  private final VpnSdkModule module;

  public VpnSdkModule_ProvideContextFactory(VpnSdkModule module) {
    this.module = module;
  }

  @Override
  public Context get() {
    return provideContext(module);
  }

  public static VpnSdkModule_ProvideContextFactory create(VpnSdkModule module) {
    return new VpnSdkModule_ProvideContextFactory(module);
  }

  /**
   * Throws a NullPointerException with the fixed message if the module returns null, rather than
   * passing null on to consumers.
   */
  public static Context provideContext(VpnSdkModule instance) {
    return Preconditions.checkNotNull(instance.provideContext(), "Cannot return null from a non-@Nullable @Provides method");
  }
}
