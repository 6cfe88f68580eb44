/*
 * Builds SeedDatabaseFunction objects for Dagger from three providers: an Android Context, an
 * UpdateAllFunction and a FetchDiskResources. The providers are stored once and queried only
 * inside get, which passes their values in the order context, update function, disk fetcher.
 * newInstance takes values given directly in that same order.
 */
package com.cyvano.vpn.http.interactor.function;

import android.content.Context;

import com.cyvano.vpn.http.api.interactors.FetchDiskResources;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class SeedDatabaseFunction_Factory implements Factory<SeedDatabaseFunction> {
  private final Provider<Context> contextProvider;

  private final Provider<UpdateAllFunction> updateAllFuncProvider;

  private final Provider<FetchDiskResources> fetchDiskProvider;

  public SeedDatabaseFunction_Factory(Provider<Context> contextProvider,
      Provider<UpdateAllFunction> updateAllFuncProvider,
      Provider<FetchDiskResources> fetchDiskProvider) {
    this.contextProvider = contextProvider;
    this.updateAllFuncProvider = updateAllFuncProvider;
    this.fetchDiskProvider = fetchDiskProvider;
  }

  @Override
  public SeedDatabaseFunction get() {
    // Every call yields a new SeedDatabaseFunction, and the Context it receives is whichever one
    // the context provider is bound to.
    return new SeedDatabaseFunction(contextProvider.get(), updateAllFuncProvider.get(), fetchDiskProvider.get());
  }

  public static SeedDatabaseFunction_Factory create(Provider<Context> contextProvider,
      Provider<UpdateAllFunction> updateAllFuncProvider,
      Provider<FetchDiskResources> fetchDiskProvider) {
    return new SeedDatabaseFunction_Factory(contextProvider, updateAllFuncProvider, fetchDiskProvider);
  }

  public static SeedDatabaseFunction newInstance(Context context, UpdateAllFunction updateAllFunc,
      FetchDiskResources fetchDisk) {
    return new SeedDatabaseFunction(context, updateAllFunc, fetchDisk);
  }
}
