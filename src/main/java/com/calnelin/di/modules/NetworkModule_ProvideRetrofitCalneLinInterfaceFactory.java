package com.calnelin.di.modules;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

import okhttp3.OkHttpClient;

import retrofit2.Retrofit;

/**
 * Middle link of the network chain: turns the OkHttpClient from the graph into Retrofit, which the
 * ApiCalneLinService factory then takes. Every get() asks for a client and calls the module again.
 */
public final class NetworkModule_ProvideRetrofitCalneLinInterfaceFactory implements Factory<Retrofit> {
  private final NetworkModule module;

  private final Provider<OkHttpClient> httpClientProvider;

  public NetworkModule_ProvideRetrofitCalneLinInterfaceFactory(NetworkModule module,
      Provider<OkHttpClient> httpClientProvider) {
    this.module = module;
    this.httpClientProvider = httpClientProvider;
  }

  @Override
  public Retrofit get() {
    return proxyProvideRetrofitCalneLinInterface(module, httpClientProvider.get());
  }

  public static NetworkModule_ProvideRetrofitCalneLinInterfaceFactory create(
      NetworkModule module, Provider<OkHttpClient> httpClientProvider) {
    return new NetworkModule_ProvideRetrofitCalneLinInterfaceFactory(module, httpClientProvider);
  }

  public static Retrofit proxyProvideRetrofitCalneLinInterface(NetworkModule instance,
      OkHttpClient httpClient) {
    // Null from provideRetrofitCalneLinInterface throws NullPointerException rather than
    // propagating down the chain.
    return Preconditions.checkNotNull(instance.provideRetrofitCalneLinInterface(httpClient), "Cannot return null from a non-@Nullable @Provides method");
  }
}
