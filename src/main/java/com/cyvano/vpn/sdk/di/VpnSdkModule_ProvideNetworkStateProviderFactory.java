/*
 * Creates the network state provider by passing a Context from its provider to the module.
 */
package com.cyvano.vpn.sdk.di;

import android.content.Context;

import com.cyvano.http.connectivity.INetworkStateProvider;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

/**
 * A network state provider over the context's ConnectivityManager.
 */
public final class VpnSdkModule_ProvideNetworkStateProviderFactory implements Factory<INetworkStateProvider> {
  private final VpnSdkModule module;

  private final Provider<Context> contextProvider;

  public VpnSdkModule_ProvideNetworkStateProviderFactory(VpnSdkModule module,
      Provider<Context> contextProvider) {
    this.module = module;
    this.contextProvider = contextProvider;
  }

  @Override
  public INetworkStateProvider get() {
    // The context is fetched on every call. The network state provider is built from whatever
    // context the provider returns at that moment.
    return provideNetworkStateProvider(module, contextProvider.get());
  }

  public static VpnSdkModule_ProvideNetworkStateProviderFactory create(VpnSdkModule module,
      Provider<Context> contextProvider) {
    return new VpnSdkModule_ProvideNetworkStateProviderFactory(module, contextProvider);
  }

  public static INetworkStateProvider provideNetworkStateProvider(VpnSdkModule instance,
      Context context) {
    // Fails with a NullPointerException if the module returns null, so consumers never receive a
    // missing network state provider.
    return Preconditions.checkNotNull(instance.provideNetworkStateProvider(context), "Cannot return null from a non-@Nullable @Provides method");
  }
}
