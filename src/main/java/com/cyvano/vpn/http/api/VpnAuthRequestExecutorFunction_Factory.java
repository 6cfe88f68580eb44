/*
 * Builds VpnAuthRequestExecutorFunction objects for Dagger from two providers, a request executor
 * and auth info. Component code uses create() to wire the factory once and get() to obtain
 * instances, while newInstance() builds one from values already in hand.
 */
package com.cyvano.vpn.http.api;

import com.cyvano.http.api.RequestExecutorFunction;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class VpnAuthRequestExecutorFunction_Factory implements Factory<VpnAuthRequestExecutorFunction> {
  private final Provider<RequestExecutorFunction> requestExecutorFunctionProvider;

  private final Provider<AuthInfo> authInfoProvider;

  public VpnAuthRequestExecutorFunction_Factory(Provider<RequestExecutorFunction> requestExecutorFunctionProvider, Provider<AuthInfo> authInfoProvider) {
    this.requestExecutorFunctionProvider = requestExecutorFunctionProvider;
    this.authInfoProvider = authInfoProvider;
  }

  @Override
  public VpnAuthRequestExecutorFunction get() {
    // Both providers are resolved on every call and a new object is returned each time, with the
    // executor passed before the auth info to match the constructor.
    return new VpnAuthRequestExecutorFunction(requestExecutorFunctionProvider.get(), authInfoProvider.get());
  }

  public static VpnAuthRequestExecutorFunction_Factory create(Provider<RequestExecutorFunction> requestExecutorFunctionProvider, Provider<AuthInfo> authInfoProvider) {
    return new VpnAuthRequestExecutorFunction_Factory(requestExecutorFunctionProvider, authInfoProvider);
  }

  public static VpnAuthRequestExecutorFunction newInstance(RequestExecutorFunction requestExecutorFunction, AuthInfo authInfo) {
    return new VpnAuthRequestExecutorFunction(requestExecutorFunction, authInfo);
  }
}
