/*
 * Supplies FavoriteDao objects for Dagger. create always returns the one shared factory, while get
 * and newInstance each build a new DAO.
 */
package com.cyvano.vpn.db.sqlite.dao;

import dagger.internal.Factory;

public final class FavoriteDao_Factory implements Factory<FavoriteDao> {
  private static final FavoriteDao_Factory INSTANCE = new FavoriteDao_Factory();

  @Override
  public FavoriteDao get() {
    return new FavoriteDao();
  }

  public static FavoriteDao_Factory create() {
    return INSTANCE;
  }

  public static FavoriteDao newInstance() {
    return new FavoriteDao();
  }
}
