/*
 * Supplies FusedLocationProviderClient from ServerListModule with no injected dependencies: get()
 * passes only the held module to the static proxy, which calls providesFusedLocationProviderClient
 * and rejects a null result.
 */
package com.calnelin.di.modules;

import com.google.android.gms.location.FusedLocationProviderClient;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

/**
 * Unlike the other factories here it holds no Provider, so get() never looks anything up in the
 * graph.
 */
public final class ServerListModule_ProvidesFusedLocationProviderClientFactory implements Factory<FusedLocationProviderClient> {
  private final ServerListModule module;

  public ServerListModule_ProvidesFusedLocationProviderClientFactory(ServerListModule module) {
    this.module = module;
  }

  @Override
  public FusedLocationProviderClient get() {
    return proxyProvidesFusedLocationProviderClient(module);
  }

  public static ServerListModule_ProvidesFusedLocationProviderClientFactory create(
      ServerListModule module) {
    return new ServerListModule_ProvidesFusedLocationProviderClientFactory(module);
  }

  public static FusedLocationProviderClient proxyProvidesFusedLocationProviderClient(
      ServerListModule instance) {
    return Preconditions.checkNotNull(instance.providesFusedLocationProviderClient(), "Cannot return null from a non-@Nullable @Provides method");
  }
}
