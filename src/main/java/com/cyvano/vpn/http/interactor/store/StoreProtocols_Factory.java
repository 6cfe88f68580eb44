/*
 * Dagger factory for StoreProtocols that keeps one provider for ProtocolDao and one for the
 * database source. Each get call resolves both and builds a new StoreProtocols. create wraps the
 * providers in a factory, and newInstance constructs from ready values without providers.
 */
package com.cyvano.vpn.http.interactor.store;

import com.cyvano.db.sqlite.GetDatabase;
import com.cyvano.vpn.db.sqlite.dao.ProtocolDao;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class StoreProtocols_Factory implements Factory<StoreProtocols> {
  private final Provider<ProtocolDao> protocolDaoProvider;

  private final Provider<GetDatabase> getDatabaseProvider;

  public StoreProtocols_Factory(
      Provider<ProtocolDao> protocolDaoProvider, Provider<GetDatabase> getDatabaseProvider) {
    this.protocolDaoProvider = protocolDaoProvider;
    this.getDatabaseProvider = getDatabaseProvider;
  }

  @Override
  public StoreProtocols get() {
    // The DAO comes first to match the StoreProtocols constructor signature.
    return new StoreProtocols(protocolDaoProvider.get(), getDatabaseProvider.get());
  }

  public static StoreProtocols_Factory create(
      Provider<ProtocolDao> protocolDaoProvider, Provider<GetDatabase> getDatabaseProvider) {
    return new StoreProtocols_Factory(protocolDaoProvider, getDatabaseProvider);
  }

  /**
   * Proxies {@link StoreProtocols#StoreProtocols(ProtocolDao, GetDatabase)}.
   */
  public static StoreProtocols newInstance(
      ProtocolDao protocolDao, GetDatabase getDatabase) {
    return new StoreProtocols(protocolDao, getDatabase);
  }
}
