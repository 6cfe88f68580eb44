/*
 * Dagger factory for StorePops, holding a PopDao provider and a database provider in the same
 * order as the constructor. get resolves both providers on each call and returns a new StorePops.
 * create wraps the providers, and newInstance constructs from given values.
 */
package com.cyvano.vpn.http.interactor.store;

import com.cyvano.db.sqlite.GetDatabase;
import com.cyvano.vpn.db.sqlite.dao.PopDao;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class StorePops_Factory implements Factory<StorePops> {
  private final Provider<PopDao> popDaoProvider;

  private final Provider<GetDatabase> getDatabaseProvider;

  public StorePops_Factory(Provider<PopDao> popDaoProvider, Provider<GetDatabase> getDatabaseProvider) {
    this.popDaoProvider = popDaoProvider;
    this.getDatabaseProvider = getDatabaseProvider;
  }

  @Override
  public StorePops get() {
    // Swapping these arguments would not compile, because the two parameter types differ.
    return new StorePops(popDaoProvider.get(), getDatabaseProvider.get());
  }

  public static StorePops_Factory create(
      Provider<PopDao> popDaoProvider, Provider<GetDatabase> getDatabaseProvider) {
    return new StorePops_Factory(popDaoProvider, getDatabaseProvider);
  }

  /**
   * Proxies {@link StorePops#StorePops(PopDao, GetDatabase)}.
   */
  public static StorePops newInstance(PopDao popDao, GetDatabase getDatabase) {
    return new StorePops(popDao, getDatabase);
  }
}
