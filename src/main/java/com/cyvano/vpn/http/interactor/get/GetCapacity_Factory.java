/*
 * Dagger Factory that builds GetCapacity from two Providers: get() asks each provider for a value
 * on every call and passes them through newInstance, so each get() yields a new GetCapacity.
 */
package com.cyvano.vpn.http.interactor.get;

import com.cyvano.db.sqlite.GetDatabase;
import com.cyvano.vpn.db.sqlite.dao.CapacityDao;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class GetCapacity_Factory implements Factory<GetCapacity> {
  private final Provider<GetDatabase> getDatabaseProvider;

  private final Provider<CapacityDao> capacityDaoProvider;

  public GetCapacity_Factory(
      Provider<GetDatabase> getDatabaseProvider, Provider<CapacityDao> capacityDaoProvider) {
    this.getDatabaseProvider = getDatabaseProvider;
    this.capacityDaoProvider = capacityDaoProvider;
  }

  @Override
  public GetCapacity get() {
    // Argument order matters: newInstance takes the database first and the DAO second, matching
    // the GetCapacity constructor.
    return newInstance(getDatabaseProvider.get(), capacityDaoProvider.get());
  }

  public static GetCapacity_Factory create(
      Provider<GetDatabase> getDatabaseProvider, Provider<CapacityDao> capacityDaoProvider) {
    return new GetCapacity_Factory(getDatabaseProvider, capacityDaoProvider);
  }

  public static GetCapacity newInstance(GetDatabase getDatabase, CapacityDao capacityDao) {
    return new GetCapacity(getDatabase, capacityDao);
  }
}
