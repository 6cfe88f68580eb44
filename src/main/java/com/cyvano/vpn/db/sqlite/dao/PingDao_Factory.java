/*
 * Supplies PingDao objects for Dagger. create returns one shared factory, and get and newInstance
 * each construct a new DAO.
 */
package com.cyvano.vpn.db.sqlite.dao;

import dagger.internal.Factory;

public final class PingDao_Factory implements Factory<PingDao> {
  private static final PingDao_Factory INSTANCE = new PingDao_Factory();

  @Override
  public PingDao get() {
    return new PingDao();
  }

  public static PingDao_Factory create() {
    return INSTANCE;
  }

  public static PingDao newInstance() {
    return new PingDao();
  }
}
