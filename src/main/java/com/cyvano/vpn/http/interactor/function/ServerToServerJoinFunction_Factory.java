/*
 * Lets Dagger build ServerToServerJoinFunction objects around a GetServers. The provider is kept
 * from construction and read in get, which produces a new function per call; newInstance does the
 * same from a GetServers given directly.
 */
package com.cyvano.vpn.http.interactor.function;

import com.cyvano.vpn.http.interactor.get.GetServers;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class ServerToServerJoinFunction_Factory implements Factory<ServerToServerJoinFunction> {
  private final Provider<GetServers> getServersProvider;

  public ServerToServerJoinFunction_Factory(Provider<GetServers> getServersProvider) {
    this.getServersProvider = getServersProvider;
  }

  @Override
  public ServerToServerJoinFunction get() {
    // The GetServers passed in may be shared or new on each call, depending on the provider's
    // binding.
    return new ServerToServerJoinFunction(getServersProvider.get());
  }

  public static ServerToServerJoinFunction_Factory create(Provider<GetServers> getServersProvider) {
    return new ServerToServerJoinFunction_Factory(getServersProvider);
  }

  public static ServerToServerJoinFunction newInstance(GetServers getServers) {
    return new ServerToServerJoinFunction(getServers);
  }
}
