/*
 * Produces the GetDatabase handle by combining three inputs: a Context, the database description
 * and a migration manager. All three come from providers and are passed to the module in that
 * order.
 */
package com.cyvano.vpn.sdk.di;

import android.content.Context;

import com.cyvano.db.sqlite.GetDatabase;
import com.cyvano.db.sqlite.IDatabase;
import com.cyvano.db.sqlite.MigrationManager;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

/**
 * Opens the database through GetDatabase; the three inputs are asked for on every get().
 */
public final class VpnSdkModule_ProvideGetDatabaseFactory implements Factory<GetDatabase> {
  private final VpnSdkModule module;

  private final Provider<Context> contextProvider;

  private final Provider<IDatabase> databaseProvider;

  private final Provider<MigrationManager> migrationManagerProvider;

  public VpnSdkModule_ProvideGetDatabaseFactory(VpnSdkModule module,
      Provider<Context> contextProvider,
      Provider<IDatabase> databaseProvider,
      Provider<MigrationManager> migrationManagerProvider) {
    this.module = module;
    this.contextProvider = contextProvider;
    this.databaseProvider = databaseProvider;
    this.migrationManagerProvider = migrationManagerProvider;
  }

  @Override
  public GetDatabase get() {
    // The Context is resolved first, then the description, then the migration manager, matching
    // the argument order. If building any of them throws, the module is never asked to produce a
    // GetDatabase.
    return provideGetDatabase(module, contextProvider.get(), databaseProvider.get(), migrationManagerProvider.get());
  }

  public static VpnSdkModule_ProvideGetDatabaseFactory create(VpnSdkModule module,
      Provider<Context> contextProvider,
      Provider<IDatabase> databaseProvider,
      Provider<MigrationManager> migrationManagerProvider) {
    return new VpnSdkModule_ProvideGetDatabaseFactory(module, contextProvider, databaseProvider, migrationManagerProvider);
  }

  public static GetDatabase provideGetDatabase(VpnSdkModule instance,
      Context context,
      IDatabase database,
      MigrationManager migrationManager) {
    // Static path for callers that already hold all three inputs. A null GetDatabase from the
    // module surfaces as a NullPointerException with the fixed message.
    return Preconditions.checkNotNull(instance.provideGetDatabase(context, database, migrationManager), "Cannot return null from a non-@Nullable @Provides method");
  }
}
