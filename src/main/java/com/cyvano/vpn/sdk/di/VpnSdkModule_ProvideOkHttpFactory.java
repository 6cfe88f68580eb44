/*
 * Builds the HTTP client by handing the API configuration from its provider to the module.
 */
package com.cyvano.vpn.sdk.di;

import com.cyvano.vpn.http.api.VpnApiConfiguration;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

import okhttp3.OkHttpClient;

/**
 * Builds the SDK's OkHttp client from the API configuration.
 */
public final class VpnSdkModule_ProvideOkHttpFactory implements Factory<OkHttpClient> {
  private final VpnSdkModule module;

  private final Provider<VpnApiConfiguration> configurationProvider;

  public VpnSdkModule_ProvideOkHttpFactory(VpnSdkModule module,
      Provider<VpnApiConfiguration> configurationProvider) {
    this.module = module;
    this.configurationProvider = configurationProvider;
  }

  @Override
  public OkHttpClient get() {
    // Each get() resolves the configuration and calls the module again. Nothing here caches the
    // client, so whether it is reused depends on how this factory is scoped.
    return provideOkHttp(module, configurationProvider.get());
  }

  public static VpnSdkModule_ProvideOkHttpFactory create(VpnSdkModule module,
      Provider<VpnApiConfiguration> configurationProvider) {
    return new VpnSdkModule_ProvideOkHttpFactory(module, configurationProvider);
  }

  public static OkHttpClient provideOkHttp(VpnSdkModule instance,
      VpnApiConfiguration configuration) {
    // A null client from the module becomes a NullPointerException with the fixed message.
    return Preconditions.checkNotNull(instance.provideOkHttp(configuration), "Cannot return null from a non-@Nullable @Provides method");
  }
}
