/*
 * Dagger factory for AccountUpdateFunction, which is built from AuthInfo and AccountInfo. get()
 * resolves both providers per call, create() stores them for component wiring, and newInstance()
 * takes the two values directly.
 */
package com.cyvano.vpn.http.api.login;

import com.cyvano.vpn.http.api.AccountInfo;
import com.cyvano.vpn.http.api.AuthInfo;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class AccountUpdateFunction_Factory implements Factory<AccountUpdateFunction> {
  private final Provider<AuthInfo> authInfoProvider;

  private final Provider<AccountInfo> accountInfoProvider;

  public AccountUpdateFunction_Factory(Provider<AuthInfo> authInfoProvider, Provider<AccountInfo> accountInfoProvider) {
    this.authInfoProvider = authInfoProvider;
    this.accountInfoProvider = accountInfoProvider;
  }

  @Override
  public AccountUpdateFunction get() {
    // A new AccountUpdateFunction is made each time, with auth info passed before account info to
    // match the constructor.
    return new AccountUpdateFunction(authInfoProvider.get(), accountInfoProvider.get());
  }

  public static AccountUpdateFunction_Factory create(Provider<AuthInfo> authInfoProvider, Provider<AccountInfo> accountInfoProvider) {
    return new AccountUpdateFunction_Factory(authInfoProvider, accountInfoProvider);
  }

  public static AccountUpdateFunction newInstance(AuthInfo authInfo, AccountInfo accountInfo) {
    return new AccountUpdateFunction(authInfo, accountInfo);
  }
}
