/*
 * Dagger factory for ServerJoinDao that makes a new factory on every create call. Each get pulls a
 * ServerDao from the provider and builds a new ServerJoinDao around it, while newInstance takes
 * the ServerDao directly.
 */
package com.cyvano.vpn.db.sqlite.dao;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class ServerJoinDao_Factory implements Factory<ServerJoinDao> {
  private final Provider<ServerDao> serverDaoProvider;

  public ServerJoinDao_Factory(Provider<ServerDao> serverDaoProvider) {
    this.serverDaoProvider = serverDaoProvider;
  }

  @Override
  public ServerJoinDao get() {
    return new ServerJoinDao(serverDaoProvider.get());
  }

  public static ServerJoinDao_Factory create(Provider<ServerDao> serverDaoProvider) {
    return new ServerJoinDao_Factory(serverDaoProvider);
  }

  public static ServerJoinDao newInstance(ServerDao serverDao) {
    return new ServerJoinDao(serverDao);
  }
}
