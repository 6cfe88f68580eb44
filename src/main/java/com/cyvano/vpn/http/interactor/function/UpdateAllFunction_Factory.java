/*
 * Provides UpdateAllFunction objects to Dagger, each built around the UpdateDatabase its provider
 * returns. get constructs a new function on each call, and newInstance does so from an
 * UpdateDatabase given directly.
 */
package com.cyvano.vpn.http.interactor.function;

import com.cyvano.vpn.http.interactor.update.UpdateDatabase;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class UpdateAllFunction_Factory implements Factory<UpdateAllFunction> {
  private final Provider<UpdateDatabase> updateDatabaseProvider;

  public UpdateAllFunction_Factory(Provider<UpdateDatabase> updateDatabaseProvider) {
    this.updateDatabaseProvider = updateDatabaseProvider;
  }

  @Override
  public UpdateAllFunction get() {
    // This factory caches nothing, so every call constructs a new UpdateAllFunction.
    return new UpdateAllFunction(updateDatabaseProvider.get());
  }

  public static UpdateAllFunction_Factory create(Provider<UpdateDatabase> updateDatabaseProvider) {
    return new UpdateAllFunction_Factory(updateDatabaseProvider);
  }

  public static UpdateAllFunction newInstance(UpdateDatabase updateDatabase) {
    return new UpdateAllFunction(updateDatabase);
  }
}
