/*
 * Dagger Factory for GetProtocols. The GetProtocols constructor is package-private, and
 * newInstance can call it because it sits in the same package. get() pulls a fresh database and
 * ProtocolDao from the providers each time.
 */
package com.cyvano.vpn.http.interactor.get;

import com.cyvano.db.sqlite.GetDatabase;
import com.cyvano.vpn.db.sqlite.dao.ProtocolDao;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class GetProtocols_Factory implements Factory<GetProtocols> {
  private final Provider<GetDatabase> getDatabaseProvider;

  private final Provider<ProtocolDao> protocolDaoProvider;

  public GetProtocols_Factory(Provider<GetDatabase> getDatabaseProvider, Provider<ProtocolDao> protocolDaoProvider) {
    this.getDatabaseProvider = getDatabaseProvider;
    this.protocolDaoProvider = protocolDaoProvider;
  }

  @Override
  public GetProtocols get() {
    return newInstance(getDatabaseProvider.get(), protocolDaoProvider.get());
  }

  /**
   * create() only stores the providers; nothing is resolved until get() runs.
   */
  public static GetProtocols_Factory create(Provider<GetDatabase> getDatabaseProvider, Provider<ProtocolDao> protocolDaoProvider) {
    return new GetProtocols_Factory(getDatabaseProvider, protocolDaoProvider);
  }

  public static GetProtocols newInstance(GetDatabase getDatabase, ProtocolDao protocolDao) {
    return new GetProtocols(getDatabase, protocolDao);
  }
}
