/*
 * First link of the network chain: turns a Context from the graph into the OkHttpClient that the
 * Retrofit factory consumes, through NetworkModule.provideCalneLinHttpClient called from the
 * static proxy. Every get() resolves the Context and calls the module again, so this factory
 * itself does not cache the client.
 */
package com.calnelin.di.modules;

import android.content.Context;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

import okhttp3.OkHttpClient;

public final class NetworkModule_ProvideCalneLinHttpClientFactory implements Factory<OkHttpClient> {
  private final NetworkModule module;

  private final Provider<Context> contextProvider;

  public NetworkModule_ProvideCalneLinHttpClientFactory(NetworkModule module,
      Provider<Context> contextProvider) {
    this.module = module;
    this.contextProvider = contextProvider;
  }

  @Override
  public OkHttpClient get() {
    return proxyProvideCalneLinHttpClient(module, contextProvider.get());
  }

  public static NetworkModule_ProvideCalneLinHttpClientFactory create(NetworkModule module,
      Provider<Context> contextProvider) {
    return new NetworkModule_ProvideCalneLinHttpClientFactory(module, contextProvider);
  }

  public static OkHttpClient proxyProvideCalneLinHttpClient(NetworkModule instance,
      Context context) {
    // A null client throws here, so the Retrofit factory never receives a null client.
    return Preconditions.checkNotNull(instance.provideCalneLinHttpClient(context), "Cannot return null from a non-@Nullable @Provides method");
  }
}
