/*
 * Dagger factory for Authenticator, which joins the login request manager, the login update
 * function and the account update function. get() draws one value from each provider and builds a
 * new Authenticator, create() holds the providers for component wiring, and newInstance() builds
 * from values already available. These providers are normally backed by the sibling factories for
 * the same three types.
 */
package com.cyvano.vpn.http.api.login;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class Authenticator_Factory implements Factory<Authenticator> {
  private final Provider<LoginRequestManager> loginRequestManagerProvider;

  private final Provider<LoginUpdateFunction> loginUpdateFunctionProvider;

  private final Provider<AccountUpdateFunction> accountUpdateFunctionProvider;

  public Authenticator_Factory(Provider<LoginRequestManager> loginRequestManagerProvider, Provider<LoginUpdateFunction> loginUpdateFunctionProvider, Provider<AccountUpdateFunction> accountUpdateFunctionProvider) {
    this.loginRequestManagerProvider = loginRequestManagerProvider;
    this.loginUpdateFunctionProvider = loginUpdateFunctionProvider;
    this.accountUpdateFunctionProvider = accountUpdateFunctionProvider;
  }

  @Override
  public Authenticator get() {
    // The provider order matches the constructor: request manager, then login update, then account
    // update; swapping the two update functions would not compile since their types differ.
    return new Authenticator(loginRequestManagerProvider.get(), loginUpdateFunctionProvider.get(), accountUpdateFunctionProvider.get());
  }

  public static Authenticator_Factory create(Provider<LoginRequestManager> loginRequestManagerProvider, Provider<LoginUpdateFunction> loginUpdateFunctionProvider, Provider<AccountUpdateFunction> accountUpdateFunctionProvider) {
    return new Authenticator_Factory(loginRequestManagerProvider, loginUpdateFunctionProvider, accountUpdateFunctionProvider);
  }

  /**
   * Skips the providers entirely; no argument is checked here.
   */
  public static Authenticator newInstance(LoginRequestManager loginRequestManager, LoginUpdateFunction loginUpdateFunction, AccountUpdateFunction accountUpdateFunction) {
    return new Authenticator(loginRequestManager, loginUpdateFunction, accountUpdateFunction);
  }
}
