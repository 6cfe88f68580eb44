/*
 * Supplies the Gson instance built by the limits module. A null result becomes an immediate
 * failure, so null is never injected.
 */
package com.cyvano.vpn.sdk.di;

import com.google.gson.Gson;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class VpnSdkLimitsModule_ProvidesDefaultGsonFactory implements Factory<Gson> {
  private final VpnSdkLimitsModule module;

  public VpnSdkLimitsModule_ProvidesDefaultGsonFactory(VpnSdkLimitsModule module) {
    this.module = module;
  }

  @Override
  public Gson get() {
    return providesDefaultGson(module);
  }

  public static VpnSdkLimitsModule_ProvidesDefaultGsonFactory create(VpnSdkLimitsModule module) {
    return new VpnSdkLimitsModule_ProvidesDefaultGsonFactory(module);
  }

  /**
   * This calls the module method on every invocation. checkNotNull throws a NullPointerException
   * with the given message if the module returns null.
   */
  public static Gson providesDefaultGson(VpnSdkLimitsModule instance) {
    return Preconditions.checkNotNull(instance.providesDefaultGson(), "Cannot return null from a non-@Nullable @Provides method");
  }
}
