/*
 * Dagger Factory for GetPops that keeps providers for the database and PopJoinDao. Each get()
 * reads both providers again and constructs a new GetPops. create() wraps providers, and
 * newInstance() takes values directly.
 */
package com.cyvano.vpn.http.interactor.get;

import com.cyvano.db.sqlite.GetDatabase;
import com.cyvano.vpn.db.sqlite.dao.PopJoinDao;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class GetPops_Factory implements Factory<GetPops> {
  private final Provider<GetDatabase> getDatabaseProvider;

  private final Provider<PopJoinDao> popJoinDaoProvider;

  public GetPops_Factory(Provider<GetDatabase> getDatabaseProvider, Provider<PopJoinDao> popJoinDaoProvider) {
    this.getDatabaseProvider = getDatabaseProvider;
    this.popJoinDaoProvider = popJoinDaoProvider;
  }

  @Override
  public GetPops get() {
    // Builds a new instance per call rather than caching one in the factory.
    return newInstance(getDatabaseProvider.get(), popJoinDaoProvider.get());
  }

  public static GetPops_Factory create(Provider<GetDatabase> getDatabaseProvider, Provider<PopJoinDao> popJoinDaoProvider) {
    return new GetPops_Factory(getDatabaseProvider, popJoinDaoProvider);
  }

  public static GetPops newInstance(GetDatabase getDatabase, PopJoinDao popJoinDao) {
    return new GetPops(getDatabase, popJoinDao);
  }
}
