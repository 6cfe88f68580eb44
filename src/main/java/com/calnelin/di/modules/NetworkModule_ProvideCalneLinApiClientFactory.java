package com.calnelin.di.modules;

import com.calnelin.data.ApiCalneLinService;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

import retrofit2.Retrofit;

/**
 * Last link of the network chain: Retrofit from the graph is turned into ApiCalneLinService by
 * NetworkModule. Each get() asks for Retrofit and calls the module method again.
 */
public final class NetworkModule_ProvideCalneLinApiClientFactory implements Factory<ApiCalneLinService> {
  private final NetworkModule module;

  private final Provider<Retrofit> retrofitProvider;

  public NetworkModule_ProvideCalneLinApiClientFactory(NetworkModule module,
      Provider<Retrofit> retrofitProvider) {
    this.module = module;
    this.retrofitProvider = retrofitProvider;
  }

  @Override
  public ApiCalneLinService get() {
    return proxyProvideCalneLinApiClient(module, retrofitProvider.get());
  }

  public static NetworkModule_ProvideCalneLinApiClientFactory create(NetworkModule module,
      Provider<Retrofit> retrofitProvider) {
    return new NetworkModule_ProvideCalneLinApiClientFactory(module, retrofitProvider);
  }

  public static ApiCalneLinService proxyProvideCalneLinApiClient(NetworkModule instance,
      Retrofit retrofit) {
    // A null service throws NullPointerException here before any caller uses it.
    return Preconditions.checkNotNull(instance.provideCalneLinApiClient(retrofit), "Cannot return null from a non-@Nullable @Provides method");
  }
}
