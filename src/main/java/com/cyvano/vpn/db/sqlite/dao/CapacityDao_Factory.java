/*
 * Supplies CapacityDao objects for Dagger. create always returns the one shared factory, while get
 * and newInstance each build a new DAO.
 */
package com.cyvano.vpn.db.sqlite.dao;

import dagger.internal.Factory;

public final class CapacityDao_Factory implements Factory<CapacityDao> {
  private static final CapacityDao_Factory INSTANCE = new CapacityDao_Factory();

  @Override
  public CapacityDao get() {
    return new CapacityDao();
  }

  public static CapacityDao_Factory create() {
    return INSTANCE;
  }

  public static CapacityDao newInstance() {
    return new CapacityDao();
  }
}
