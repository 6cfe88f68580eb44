/*
 * Dagger factory for ProtocolErrorFunction, whose constructor takes no arguments.
 */
package com.cyvano.vpn.http.api.error;

import dagger.internal.Factory;

public final class ProtocolErrorFunction_Factory implements Factory<ProtocolErrorFunction> {
  /**
   * The factory holds no state, so create() hands out this single instance, while get() and
   * newInstance() each build a new ProtocolErrorFunction.
   */
  private static final ProtocolErrorFunction_Factory INSTANCE = new ProtocolErrorFunction_Factory();

  @Override
  public ProtocolErrorFunction get() {
    return new ProtocolErrorFunction();
  }

  public static ProtocolErrorFunction_Factory create() {
    return INSTANCE;
  }

  public static ProtocolErrorFunction newInstance() {
    return new ProtocolErrorFunction();
  }
}
