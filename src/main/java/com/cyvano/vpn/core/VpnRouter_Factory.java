/*
 * Builds VpnRouter objects for Dagger from five stored providers: a Context, a VpnStatusManager, a
 * VpnConnectionFactory, a ServerToPopJoinFunction and a VpnGeoManager. Each call to get asks every
 * provider for its value at that moment and passes the values to the VpnRouter constructor in a
 * fixed order. newInstance skips the providers and takes values the caller already has.
 */
package com.cyvano.vpn.core;

import android.content.Context;

import com.cyvano.vpn.core.connection.VpnConnectionFactory;
import com.cyvano.vpn.core.connection.VpnGeoManager;
import com.cyvano.vpn.http.interactor.function.ServerToPopJoinFunction;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class VpnRouter_Factory implements Factory<VpnRouter> {
  private final Provider<Context> contextProvider;

  private final Provider<VpnStatusManager> vpnStatusManagerProvider;

  private final Provider<VpnConnectionFactory> vpnConnectionFactoryProvider;

  private final Provider<ServerToPopJoinFunction> serverToPopJoinFunctionProvider;

  private final Provider<VpnGeoManager> vpnGeoManagerProvider;

  public VpnRouter_Factory(Provider<Context> contextProvider,
      Provider<VpnStatusManager> vpnStatusManagerProvider,
      Provider<VpnConnectionFactory> vpnConnectionFactoryProvider,
      Provider<ServerToPopJoinFunction> serverToPopJoinFunctionProvider,
      Provider<VpnGeoManager> vpnGeoManagerProvider) {
    this.contextProvider = contextProvider;
    this.vpnStatusManagerProvider = vpnStatusManagerProvider;
    this.vpnConnectionFactoryProvider = vpnConnectionFactoryProvider;
    this.serverToPopJoinFunctionProvider = serverToPopJoinFunctionProvider;
    this.vpnGeoManagerProvider = vpnGeoManagerProvider;
  }

  @Override
  public VpnRouter get() {
    // Makes a new VpnRouter on every call. Whether the five dependencies are fresh or shared
    // depends on how each provider was bound, not on this method. The argument order must match
    // the VpnRouter constructor.
    return new VpnRouter(
        contextProvider.get(),
        vpnStatusManagerProvider.get(),
        vpnConnectionFactoryProvider.get(),
        serverToPopJoinFunctionProvider.get(),
        vpnGeoManagerProvider.get());
  }

  /**
   * Only wraps the providers; nothing is resolved until get is called.
   */
  public static VpnRouter_Factory create(Provider<Context> contextProvider,
      Provider<VpnStatusManager> vpnStatusManagerProvider,
      Provider<VpnConnectionFactory> vpnConnectionFactoryProvider,
      Provider<ServerToPopJoinFunction> serverToPopJoinFunctionProvider,
      Provider<VpnGeoManager> vpnGeoManagerProvider) {
    return new VpnRouter_Factory(
        contextProvider,
        vpnStatusManagerProvider,
        vpnConnectionFactoryProvider,
        serverToPopJoinFunctionProvider,
        vpnGeoManagerProvider);
  }

  public static VpnRouter newInstance(Context context, VpnStatusManager vpnStatusManager,
      VpnConnectionFactory vpnConnectionFactory,
      ServerToPopJoinFunction serverToPopJoinFunction,
      VpnGeoManager vpnGeoManager) {
    return new VpnRouter(
        context, vpnStatusManager, vpnConnectionFactory, serverToPopJoinFunction, vpnGeoManager);
  }
}
