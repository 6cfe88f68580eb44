/*
 * Supplies the migration manager from the module; this factory has no dependencies of its own.
 */
package com.cyvano.vpn.sdk.di;

import com.cyvano.db.sqlite.MigrationManager;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

/**
 * A new MigrationManager with the SDK migrations on every get().
 */
public final class VpnSdkModule_ProvideMigrationManagerFactory implements Factory<MigrationManager> {
  private final VpnSdkModule module;

  public VpnSdkModule_ProvideMigrationManagerFactory(VpnSdkModule module) {
    this.module = module;
  }

  @Override
  public MigrationManager get() {
    return provideMigrationManager(module);
  }

  public static VpnSdkModule_ProvideMigrationManagerFactory create(VpnSdkModule module) {
    return new VpnSdkModule_ProvideMigrationManagerFactory(module);
  }

  /**
   * Nothing is cached, so two get() calls invoke the module twice. A null result fails with a
   * NullPointerException and the fixed message.
   */
  public static MigrationManager provideMigrationManager(VpnSdkModule instance) {
    return Preconditions.checkNotNull(instance.provideMigrationManager(), "Cannot return null from a non-@Nullable @Provides method");
  }
}
