/*
 * Dagger factory that creates a RequestExecutorFunction from an OkHttpClient and a network state
 * provider. The get method pulls both from their providers each call. The create method wraps the
 * providers, and newInstance takes values that are already resolved.
 */
package com.cyvano.http.api;

import com.cyvano.http.connectivity.INetworkStateProvider;

import dagger.internal.Factory;

import javax.inject.Provider;

import okhttp3.OkHttpClient;

public final class RequestExecutorFunction_Factory implements Factory<RequestExecutorFunction> {
  private final Provider<OkHttpClient> okHttpClientProvider;
  private final Provider<INetworkStateProvider> networkStateProvider;

  public RequestExecutorFunction_Factory(
      Provider<OkHttpClient> okHttpClientProvider, Provider<INetworkStateProvider> networkStateProvider) {
    this.okHttpClientProvider = okHttpClientProvider;
    this.networkStateProvider = networkStateProvider;
  }

  @Override
  public RequestExecutorFunction get() {
    // The client is resolved before the network state. Whether the same OkHttpClient is reused
    // depends on how its provider is scoped, not on this factory.
    return new RequestExecutorFunction(okHttpClientProvider.get(), networkStateProvider.get());
  }

  public static RequestExecutorFunction_Factory create(
      Provider<OkHttpClient> okHttpClientProvider, Provider<INetworkStateProvider> networkStateProvider) {
    return new RequestExecutorFunction_Factory(okHttpClientProvider, networkStateProvider);
  }

  public static RequestExecutorFunction newInstance(OkHttpClient okHttpClient, INetworkStateProvider networkState) {
    return new RequestExecutorFunction(okHttpClient, networkState);
  }
}
