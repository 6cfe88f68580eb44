/*
 * Supplies the database description from the module; this factory has no inputs of its own.
 */
package com.cyvano.vpn.sdk.di;

import com.cyvano.db.sqlite.IDatabase;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

/**
 * The SDK database description with its tables; a new one on every get().
 */
public final class VpnSdkModule_ProvideDatabaseFactory implements Factory<IDatabase> {
  private final VpnSdkModule module;

  public VpnSdkModule_ProvideDatabaseFactory(VpnSdkModule module) {
    this.module = module;
  }

  @Override
  public IDatabase get() {
    return provideDatabase(module);
  }

  public static VpnSdkModule_ProvideDatabaseFactory create(VpnSdkModule module) {
    return new VpnSdkModule_ProvideDatabaseFactory(module);
  }

  /**
   * Every call reaches the module method. A null description fails here with a
   * NullPointerException and the fixed message.
   */
  public static IDatabase provideDatabase(VpnSdkModule instance) {
    return Preconditions.checkNotNull(instance.provideDatabase(), "Cannot return null from a non-@Nullable @Provides method");
  }
}
