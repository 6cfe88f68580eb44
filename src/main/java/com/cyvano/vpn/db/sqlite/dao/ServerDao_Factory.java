/*
 * Dagger factory that shares one factory instance; each get or newInstance call returns a fresh
 * ServerDao, which has no dependencies.
 */
package com.cyvano.vpn.db.sqlite.dao;

import dagger.internal.Factory;

public final class ServerDao_Factory implements Factory<ServerDao> {
  private static final ServerDao_Factory INSTANCE = new ServerDao_Factory();

  @Override
  public ServerDao get() {
    return new ServerDao();
  }

  public static ServerDao_Factory create() {
    return INSTANCE;
  }

  public static ServerDao newInstance() {
    return new ServerDao();
  }
}
