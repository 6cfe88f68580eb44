/*
 * Dagger factory that keeps one shared factory instance but builds a new ProtocolDao on every get
 * or newInstance call, since the dao takes no dependencies.
 */
package com.cyvano.vpn.db.sqlite.dao;

import dagger.internal.Factory;

public final class ProtocolDao_Factory implements Factory<ProtocolDao> {
  private static final ProtocolDao_Factory INSTANCE = new ProtocolDao_Factory();

  @Override
  public ProtocolDao get() {
    return new ProtocolDao();
  }

  public static ProtocolDao_Factory create() {
    return INSTANCE;
  }

  public static ProtocolDao newInstance() {
    return new ProtocolDao();
  }
}
