/*
 * Dagger factory that builds a PopJoinDao, asking its provider for a PopDao on each get() call, or
 * that takes a PopDao directly through newInstance.
 */
package com.cyvano.vpn.db.sqlite.dao;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class PopJoinDao_Factory implements Factory<PopJoinDao> {
  private final Provider<PopDao> popDaoProvider;

  public PopJoinDao_Factory(Provider<PopDao> popDaoProvider) {
    this.popDaoProvider = popDaoProvider;
  }

  @Override
  public PopJoinDao get() {
    return new PopJoinDao(popDaoProvider.get());
  }

  public static PopJoinDao_Factory create(Provider<PopDao> popDaoProvider) {
    return new PopJoinDao_Factory(popDaoProvider);
  }

  public static PopJoinDao newInstance(PopDao popDao) {
    return new PopJoinDao(popDao);
  }
}
