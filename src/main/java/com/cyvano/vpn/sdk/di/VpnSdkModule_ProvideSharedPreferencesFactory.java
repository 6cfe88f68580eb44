/*
 * Supplies the module's SharedPreferences instance, checked for null.
 */
package com.cyvano.vpn.sdk.di;

import android.content.SharedPreferences;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

/**
 * The default SharedPreferences of the attached Application.
 */
public final class VpnSdkModule_ProvideSharedPreferencesFactory implements Factory<SharedPreferences> {
  private final VpnSdkModule module;

  public VpnSdkModule_ProvideSharedPreferencesFactory(VpnSdkModule module) {
    this.module = module;
  }

  @Override
  public SharedPreferences get() {
    return provideSharedPreferences(module);
  }

  public static VpnSdkModule_ProvideSharedPreferencesFactory create(VpnSdkModule module) {
    return new VpnSdkModule_ProvideSharedPreferencesFactory(module);
  }

  /**
   * Every call goes back to the module. If the module yields null, checkNotNull throws a
   * NullPointerException instead of injecting a missing preferences object.
   */
  public static SharedPreferences provideSharedPreferences(VpnSdkModule instance) {
    return Preconditions.checkNotNull(instance.provideSharedPreferences(), "Cannot return null from a non-@Nullable @Provides method");
  }
}
