/*
 * Dagger factory for StoreServers, holding providers for ServerDao and the database source in the
 * same order as the constructor's parameters. get resolves both on every call and returns a new
 * StoreServers, while newInstance builds one from values the caller already has.
 */
package com.cyvano.vpn.http.interactor.store;

import com.cyvano.db.sqlite.GetDatabase;
import com.cyvano.vpn.db.sqlite.dao.ServerDao;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class StoreServers_Factory implements Factory<StoreServers> {
  private final Provider<ServerDao> serverDaoProvider;

  private final Provider<GetDatabase> getDatabaseProvider;

  public StoreServers_Factory(
      Provider<ServerDao> serverDaoProvider, Provider<GetDatabase> getDatabaseProvider) {
    this.serverDaoProvider = serverDaoProvider;
    this.getDatabaseProvider = getDatabaseProvider;
  }

  @Override
  public StoreServers get() {
    return new StoreServers(serverDaoProvider.get(), getDatabaseProvider.get());
  }

  /**
   * Only captures the providers; nothing is resolved until get is called.
   */
  public static StoreServers_Factory create(
      Provider<ServerDao> serverDaoProvider, Provider<GetDatabase> getDatabaseProvider) {
    return new StoreServers_Factory(serverDaoProvider, getDatabaseProvider);
  }

  /** Proxies {@link StoreServers#StoreServers(ServerDao, GetDatabase)}. */
  public static StoreServers newInstance(ServerDao serverDao, GetDatabase getDatabase) {
    return new StoreServers(serverDao, getDatabase);
  }
}
