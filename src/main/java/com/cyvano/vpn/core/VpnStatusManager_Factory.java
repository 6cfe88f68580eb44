/*
 * Supplies VpnStatusManager objects for Dagger, built from a GetServers and an UpdateServers taken
 * from two stored providers. get resolves both providers on every call and builds a new manager.
 * newInstance builds one from values the caller passes in.
 */
package com.cyvano.vpn.core;

import com.cyvano.vpn.http.interactor.get.GetServers;
import com.cyvano.vpn.http.interactor.update.UpdateServers;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class VpnStatusManager_Factory implements Factory<VpnStatusManager> {
  private final Provider<GetServers> getServersProvider;
  private final Provider<UpdateServers> updateServersProvider;

  public VpnStatusManager_Factory(Provider<GetServers> getServersProvider,
      Provider<UpdateServers> updateServersProvider) {
    this.getServersProvider = getServersProvider;
    this.updateServersProvider = updateServersProvider;
  }

  @Override
  public VpnStatusManager get() {
    // Java evaluates arguments left to right, so GetServers is resolved before UpdateServers,
    // matching the constructor's parameter order.
    return new VpnStatusManager(getServersProvider.get(), updateServersProvider.get());
  }

  public static VpnStatusManager_Factory create(Provider<GetServers> getServersProvider,
      Provider<UpdateServers> updateServersProvider) {
    return new VpnStatusManager_Factory(getServersProvider, updateServersProvider);
  }

  public static VpnStatusManager newInstance(GetServers getServers, UpdateServers updateServers) {
    return new VpnStatusManager(getServers, updateServers);
  }
}
