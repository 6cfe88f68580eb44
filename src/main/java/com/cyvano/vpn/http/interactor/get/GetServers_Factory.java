/*
 * Dagger Factory for GetServers that holds three Providers, one per constructor argument. Each
 * get() resolves all three again and passes them to newInstance in constructor order (database,
 * ServerJoinDao, ServerDao), giving a new GetServers per call.
 */
package com.cyvano.vpn.http.interactor.get;

import com.cyvano.db.sqlite.GetDatabase;
import com.cyvano.vpn.db.sqlite.dao.ServerDao;
import com.cyvano.vpn.db.sqlite.dao.ServerJoinDao;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class GetServers_Factory implements Factory<GetServers> {
  private final Provider<GetDatabase> getDatabaseProvider;

  private final Provider<ServerJoinDao> serverJoinDaoProvider;

  private final Provider<ServerDao> serverDaoProvider;

  public GetServers_Factory(
      Provider<GetDatabase> getDatabaseProvider,
      Provider<ServerJoinDao> serverJoinDaoProvider,
      Provider<ServerDao> serverDaoProvider) {
    this.getDatabaseProvider = getDatabaseProvider;
    this.serverJoinDaoProvider = serverJoinDaoProvider;
    this.serverDaoProvider = serverDaoProvider;
  }

  @Override
  public GetServers get() {
    // Swapping the two DAO arguments would not compile, since their types differ. Adding a
    // constructor parameter means updating the fields, both static methods and this call together.
    return newInstance(
        getDatabaseProvider.get(), serverJoinDaoProvider.get(), serverDaoProvider.get());
  }

  public static GetServers_Factory create(
      Provider<GetDatabase> getDatabaseProvider,
      Provider<ServerJoinDao> serverJoinDaoProvider,
      Provider<ServerDao> serverDaoProvider) {
    return new GetServers_Factory(getDatabaseProvider, serverJoinDaoProvider, serverDaoProvider);
  }

  public static GetServers newInstance(
      GetDatabase getDatabase, ServerJoinDao serverJoinDao, ServerDao serverDao) {
    return new GetServers(getDatabase, serverJoinDao, serverDao);
  }
}
