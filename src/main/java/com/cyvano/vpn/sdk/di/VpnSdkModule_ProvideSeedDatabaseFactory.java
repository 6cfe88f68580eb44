/*
 * Builds the seeding function from a Context and an UpdateAllFunction. Both are pulled from
 * providers and passed to the module.
 */
package com.cyvano.vpn.sdk.di;

import android.content.Context;

import com.cyvano.vpn.http.interactor.function.SeedDatabaseFunction;
import com.cyvano.vpn.http.interactor.function.UpdateAllFunction;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

/**
 * Seeds the database from the raw resources through the given UpdateAllFunction.
 */
public final class VpnSdkModule_ProvideSeedDatabaseFactory implements Factory<SeedDatabaseFunction> {
  private final VpnSdkModule module;

  private final Provider<Context> contextProvider;

  private final Provider<UpdateAllFunction> updateAllFunctionProvider;

  public VpnSdkModule_ProvideSeedDatabaseFactory(VpnSdkModule module,
      Provider<Context> contextProvider,
      Provider<UpdateAllFunction> updateAllFunctionProvider) {
    this.module = module;
    this.contextProvider = contextProvider;
    this.updateAllFunctionProvider = updateAllFunctionProvider;
  }

  @Override
  public SeedDatabaseFunction get() {
    // The Context is resolved before the update function, matching the parameter order. A failure
    // while resolving either one stops the module from being called.
    return provideSeedDatabase(module, contextProvider.get(), updateAllFunctionProvider.get());
  }

  public static VpnSdkModule_ProvideSeedDatabaseFactory create(VpnSdkModule module,
      Provider<Context> contextProvider,
      Provider<UpdateAllFunction> updateAllFunctionProvider) {
    return new VpnSdkModule_ProvideSeedDatabaseFactory(module, contextProvider, updateAllFunctionProvider);
  }

  public static SeedDatabaseFunction provideSeedDatabase(VpnSdkModule instance,
      Context context,
      UpdateAllFunction updateAllFunction) {
    // Static form for callers that already hold both inputs. A null seeding function from the
    // module throws a NullPointerException with the fixed message.
    return Preconditions.checkNotNull(instance.provideSeedDatabase(context, updateAllFunction), "Cannot return null from a non-@Nullable @Provides method");
  }
}
