/*
 * Dagger factory that builds an ApiRequest for any response type T from a request executor
 * function and a response function. The get method resolves both from their providers on each
 * call. The create method wraps providers, and newInstance skips providers and takes ready values.
 */
package com.cyvano.http.api;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class ApiRequest_Factory<T> implements Factory<ApiRequest<T>> {
  private final Provider<RequestExecutorFunction> requestExecutorFunctionProvider;
  private final Provider<ResponseFunction> responseFunctionProvider;

  public ApiRequest_Factory(
      Provider<RequestExecutorFunction> requestExecutorFunctionProvider, Provider<ResponseFunction> responseFunctionProvider) {
    this.requestExecutorFunctionProvider = requestExecutorFunctionProvider;
    this.responseFunctionProvider = responseFunctionProvider;
  }

  @Override
  public ApiRequest<T> get() {
    // Both providers are queried again on every call, the executor first.
    return new ApiRequest<T>(requestExecutorFunctionProvider.get(), responseFunctionProvider.get());
  }

  public static <T> ApiRequest_Factory<T> create(
      Provider<RequestExecutorFunction> requestExecutorFunctionProvider, Provider<ResponseFunction> responseFunctionProvider) {
    return new ApiRequest_Factory<T>(requestExecutorFunctionProvider, responseFunctionProvider);
  }

  public static <T> ApiRequest<T> newInstance(
      RequestExecutorFunction requestExecutorFunction, ResponseFunction responseFunction) {
    return new ApiRequest<T>(requestExecutorFunction, responseFunction);
  }
}
