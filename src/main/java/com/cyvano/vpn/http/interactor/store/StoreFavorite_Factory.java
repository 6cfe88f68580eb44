/*
 * Dagger factory for StoreFavorite, whose class and constructor are package-private; the factory
 * can construct it because it is in the same package. Each get pulls a database source and a
 * FavoriteDao from the providers and builds a new StoreFavorite. create wraps the providers, and
 * newInstance constructs from values directly.
 */
package com.cyvano.vpn.http.interactor.store;

import com.cyvano.db.sqlite.GetDatabase;
import com.cyvano.vpn.db.sqlite.dao.FavoriteDao;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class StoreFavorite_Factory implements Factory<StoreFavorite> {
  private final Provider<GetDatabase> getDatabaseProvider;

  private final Provider<FavoriteDao> favoriteDaoProvider;

  public StoreFavorite_Factory(
      Provider<GetDatabase> getDatabaseProvider, Provider<FavoriteDao> favoriteDaoProvider) {
    this.getDatabaseProvider = getDatabaseProvider;
    this.favoriteDaoProvider = favoriteDaoProvider;
  }

  @Override
  public StoreFavorite get() {
    // A new instance is built on every call, and the providers decide whether the dependencies
    // themselves are reused.
    return new StoreFavorite(getDatabaseProvider.get(), favoriteDaoProvider.get());
  }

  public static StoreFavorite_Factory create(
      Provider<GetDatabase> getDatabaseProvider, Provider<FavoriteDao> favoriteDaoProvider) {
    return new StoreFavorite_Factory(getDatabaseProvider, favoriteDaoProvider);
  }

  /**
   * Proxies {@link StoreFavorite#StoreFavorite(GetDatabase, FavoriteDao)}.
   */
  public static StoreFavorite newInstance(
      GetDatabase getDatabase, FavoriteDao favoriteDao) {
    return new StoreFavorite(getDatabase, favoriteDao);
  }
}
