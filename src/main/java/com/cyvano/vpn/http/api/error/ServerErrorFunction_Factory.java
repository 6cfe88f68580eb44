/*
 * Dagger factory for ServerErrorFunction, which needs no dependencies.
 */
package com.cyvano.vpn.http.api.error;

import dagger.internal.Factory;

public final class ServerErrorFunction_Factory implements Factory<ServerErrorFunction> {
  /**
   * A single stateless factory is shared by all create() callers, while get() and newInstance()
   * each return a new ServerErrorFunction.
   */
  private static final ServerErrorFunction_Factory INSTANCE = new ServerErrorFunction_Factory();

  @Override
  public ServerErrorFunction get() {
    return new ServerErrorFunction();
  }

  public static ServerErrorFunction_Factory create() {
    return INSTANCE;
  }

  public static ServerErrorFunction newInstance() {
    return new ServerErrorFunction();
  }
}
