/*
 * Supplies VpnConnectionFactory objects for Dagger from one stored GetProtocols provider. get
 * resolves that provider and builds a new factory on every call, and newInstance does the same
 * from a GetProtocols the caller passes in.
 */
package com.cyvano.vpn.core.connection;

import com.cyvano.vpn.http.interactor.get.GetProtocols;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class VpnConnectionFactory_Factory implements Factory<VpnConnectionFactory> {
  private final Provider<GetProtocols> getProtocolsProvider;

  public VpnConnectionFactory_Factory(Provider<GetProtocols> getProtocolsProvider) {
    this.getProtocolsProvider = getProtocolsProvider;
  }

  @Override
  public VpnConnectionFactory get() {
    return new VpnConnectionFactory(getProtocolsProvider.get());
  }

  public static VpnConnectionFactory_Factory create(
      Provider<GetProtocols> getProtocolsProvider) {
    return new VpnConnectionFactory_Factory(getProtocolsProvider);
  }

  public static VpnConnectionFactory newInstance(GetProtocols getProtocols) {
    return new VpnConnectionFactory(getProtocols);
  }
}
