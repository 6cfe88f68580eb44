/*
 * Dagger factory for UpdateServers, holding providers for GetDatabase, StoreServers and ServerDao.
 * get pulls one value from each provider per call and passes them in the constructor's order:
 * database, store, DAO. newInstance builds from values already in hand, and create only stores the
 * providers.
 */
package com.cyvano.vpn.http.interactor.update;

import com.cyvano.db.sqlite.GetDatabase;
import com.cyvano.vpn.db.sqlite.dao.ServerDao;
import com.cyvano.vpn.http.interactor.store.StoreServers;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class UpdateServers_Factory implements Factory<UpdateServers> {
  private final Provider<GetDatabase> getDatabaseProvider;

  private final Provider<StoreServers> storeServersProvider;

  private final Provider<ServerDao> serverDaoProvider;

  /**
   * The providers are kept unresolved here, so a provider that fails shows up only when get is
   * called.
   */
  public UpdateServers_Factory(Provider<GetDatabase> getDatabaseProvider,
      Provider<StoreServers> storeServersProvider, Provider<ServerDao> serverDaoProvider) {
    this.getDatabaseProvider = getDatabaseProvider;
    this.storeServersProvider = storeServersProvider;
    this.serverDaoProvider = serverDaoProvider;
  }

  @Override
  public UpdateServers get() {
    return new UpdateServers(getDatabaseProvider.get(), storeServersProvider.get(), serverDaoProvider.get());
  }

  public static UpdateServers_Factory create(Provider<GetDatabase> getDatabaseProvider,
      Provider<StoreServers> storeServersProvider, Provider<ServerDao> serverDaoProvider) {
    return new UpdateServers_Factory(getDatabaseProvider, storeServersProvider, serverDaoProvider);
  }

  public static UpdateServers newInstance(GetDatabase getDatabase, StoreServers storeServers,
      ServerDao serverDao) {
    return new UpdateServers(getDatabase, storeServers, serverDao);
  }
}
