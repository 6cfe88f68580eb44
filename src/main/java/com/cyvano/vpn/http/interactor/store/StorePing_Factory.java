/*
 * Dagger factory for StorePing. create stores providers for the database source and the PingDao,
 * and get asks each provider for a value and builds a new StorePing. newInstance builds one from
 * values the caller already has.
 */
package com.cyvano.vpn.http.interactor.store;

import com.cyvano.db.sqlite.GetDatabase;
import com.cyvano.vpn.db.sqlite.dao.PingDao;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class StorePing_Factory implements Factory<StorePing> {
  private final Provider<GetDatabase> getDatabaseProvider;

  private final Provider<PingDao> pingDaoProvider;

  public StorePing_Factory(Provider<GetDatabase> getDatabaseProvider, Provider<PingDao> pingDaoProvider) {
    this.getDatabaseProvider = getDatabaseProvider;
    this.pingDaoProvider = pingDaoProvider;
  }

  @Override
  public StorePing get() {
    // The constructor takes the database first and then the DAO, even though StorePing assigns the
    // DAO field first.
    return new StorePing(getDatabaseProvider.get(), pingDaoProvider.get());
  }

  public static StorePing_Factory create(
      Provider<GetDatabase> getDatabaseProvider, Provider<PingDao> pingDaoProvider) {
    return new StorePing_Factory(getDatabaseProvider, pingDaoProvider);
  }

  /**
   * Proxies {@link StorePing#StorePing(GetDatabase, PingDao)}.
   */
  public static StorePing newInstance(GetDatabase getDatabase, PingDao pingDao) {
    return new StorePing(getDatabase, pingDao);
  }
}
