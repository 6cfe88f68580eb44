/*
 * Supplies PopDao objects for Dagger. create returns one shared factory, and get and newInstance
 * each construct a new DAO.
 */
package com.cyvano.vpn.db.sqlite.dao;

import dagger.internal.Factory;

public final class PopDao_Factory implements Factory<PopDao> {
  private static final PopDao_Factory INSTANCE = new PopDao_Factory();

  @Override
  public PopDao get() {
    return new PopDao();
  }

  public static PopDao_Factory create() {
    return INSTANCE;
  }

  public static PopDao newInstance() {
    return new PopDao();
  }
}
