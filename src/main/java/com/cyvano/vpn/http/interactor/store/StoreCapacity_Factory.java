/*
 * Dagger factory that builds StoreCapacity from two providers. create captures the providers, and
 * each get call asks both providers for values and constructs a new StoreCapacity, so whether the
 * dependencies are shared depends on how the providers are scoped. newInstance skips the providers
 * and passes ready values straight to the constructor.
 */
package com.cyvano.vpn.http.interactor.store;

import com.cyvano.db.sqlite.GetDatabase;
import com.cyvano.vpn.db.sqlite.dao.CapacityDao;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class StoreCapacity_Factory implements Factory<StoreCapacity> {
  private final Provider<GetDatabase> getDatabaseProvider;

  private final Provider<CapacityDao> capacityDaoProvider;

  public StoreCapacity_Factory(
      Provider<GetDatabase> getDatabaseProvider, Provider<CapacityDao> capacityDaoProvider) {
    this.getDatabaseProvider = getDatabaseProvider;
    this.capacityDaoProvider = capacityDaoProvider;
  }

  @Override
  public StoreCapacity get() {
    // Argument order matches the constructor: database source first, then the DAO.
    return new StoreCapacity(getDatabaseProvider.get(), capacityDaoProvider.get());
  }

  public static StoreCapacity_Factory create(
      Provider<GetDatabase> getDatabaseProvider, Provider<CapacityDao> capacityDaoProvider) {
    return new StoreCapacity_Factory(getDatabaseProvider, capacityDaoProvider);
  }

  /** Proxies {@link StoreCapacity#StoreCapacity(GetDatabase, CapacityDao)}. */
  public static StoreCapacity newInstance(
      GetDatabase getDatabase, CapacityDao capacityDao) {
    return new StoreCapacity(getDatabase, capacityDao);
  }
}
