/*
 * Dagger factory for LoginErrorFunction, which takes no dependencies.
 */
package com.cyvano.vpn.http.api.error;

import dagger.internal.Factory;

public final class LoginErrorFunction_Factory implements Factory<LoginErrorFunction> {
  /**
   * With no providers to hold, one shared factory serves every create() call, yet get() still
   * returns a new object each time.
   */
  private static final LoginErrorFunction_Factory INSTANCE = new LoginErrorFunction_Factory();

  @Override
  public LoginErrorFunction get() {
    return new LoginErrorFunction();
  }

  public static LoginErrorFunction_Factory create() {
    return INSTANCE;
  }

  public static LoginErrorFunction newInstance() {
    return new LoginErrorFunction();
  }
}
