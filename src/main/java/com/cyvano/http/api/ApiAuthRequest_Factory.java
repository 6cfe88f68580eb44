/*
 * Dagger factory that builds an ApiAuthRequest for any response type T. The get method pulls an
 * executor function and a response function from their providers on each call, so how those
 * dependencies are shared is decided by the providers. The create method wraps providers, and
 * newInstance builds directly from values that are already resolved.
 */
package com.cyvano.http.api;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class ApiAuthRequest_Factory<T> implements Factory<ApiAuthRequest<T>> {
  private final Provider<AuthRequestExecutorFunction> authRequestExecutorFunctionProvider;
  private final Provider<ResponseFunction> responseFunctionProvider;

  public ApiAuthRequest_Factory(
      Provider<AuthRequestExecutorFunction> authRequestExecutorFunctionProvider, Provider<ResponseFunction> responseFunctionProvider) {
    this.authRequestExecutorFunctionProvider = authRequestExecutorFunctionProvider;
    this.responseFunctionProvider = responseFunctionProvider;
  }

  @Override
  public ApiAuthRequest<T> get() {
    // Every call asks both providers again, resolving the executor before the response function.
    return new ApiAuthRequest<T>(authRequestExecutorFunctionProvider.get(), responseFunctionProvider.get());
  }

  public static <T> ApiAuthRequest_Factory<T> create(
      Provider<AuthRequestExecutorFunction> authRequestExecutorFunctionProvider, Provider<ResponseFunction> responseFunctionProvider) {
    return new ApiAuthRequest_Factory<T>(authRequestExecutorFunctionProvider, responseFunctionProvider);
  }

  public static <T> ApiAuthRequest<T> newInstance(
      AuthRequestExecutorFunction authRequestExecutorFunction, ResponseFunction responseFunction) {
    return new ApiAuthRequest<T>(authRequestExecutorFunction, responseFunction);
  }
}
