/*
 * Creates ServerToPopJoinFunction objects for Dagger from a GetPops provider. create only stores
 * the provider, and each get call asks it for a GetPops and constructs a new function with it.
 */
package com.cyvano.vpn.http.interactor.function;

import com.cyvano.vpn.http.interactor.get.GetPops;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class ServerToPopJoinFunction_Factory implements Factory<ServerToPopJoinFunction> {
  private final Provider<GetPops> getPopsProvider;

  public ServerToPopJoinFunction_Factory(Provider<GetPops> getPopsProvider) {
    this.getPopsProvider = getPopsProvider;
  }

  @Override
  public ServerToPopJoinFunction get() {
    return new ServerToPopJoinFunction(getPopsProvider.get());
  }

  public static ServerToPopJoinFunction_Factory create(Provider<GetPops> getPopsProvider) {
    return new ServerToPopJoinFunction_Factory(getPopsProvider);
  }

  /**
   * Direct construction path that takes a ready GetPops.
   */
  public static ServerToPopJoinFunction newInstance(GetPops getPops) {
    return new ServerToPopJoinFunction(getPops);
  }
}
