/*
 * Dagger Factory for GetPings: it holds two Providers, and each get() pulls a database and a
 * PingDao from them and builds a fresh GetPings via newInstance.
 */
package com.cyvano.vpn.http.interactor.get;

import com.cyvano.db.sqlite.GetDatabase;
import com.cyvano.vpn.db.sqlite.dao.PingDao;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class GetPings_Factory implements Factory<GetPings> {
  private final Provider<GetDatabase> getDatabaseProvider;

  private final Provider<PingDao> pingDaoProvider;

  public GetPings_Factory(Provider<GetDatabase> getDatabaseProvider, Provider<PingDao> pingDaoProvider) {
    this.getDatabaseProvider = getDatabaseProvider;
    this.pingDaoProvider = pingDaoProvider;
  }

  @Override
  public GetPings get() {
    return newInstance(getDatabaseProvider.get(), pingDaoProvider.get());
  }

  public static GetPings_Factory create(Provider<GetDatabase> getDatabaseProvider, Provider<PingDao> pingDaoProvider) {
    return new GetPings_Factory(getDatabaseProvider, pingDaoProvider);
  }

  /**
   * Static helper used by get(); callers that already hold both values can use it without going
   * through the providers.
   */
  public static GetPings newInstance(GetDatabase getDatabase, PingDao pingDao) {
    return new GetPings(getDatabase, pingDao);
  }
}
