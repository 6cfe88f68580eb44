/*
 * Supplies ServerJoinToPopJoinFunction objects to Dagger, each wrapping one GetPops. get resolves
 * the GetPops provider on every call and builds a new function, while newInstance builds one from
 * a GetPops passed in directly.
 */
package com.cyvano.vpn.http.interactor.function;

import com.cyvano.vpn.http.interactor.get.GetPops;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class ServerJoinToPopJoinFunction_Factory implements Factory<ServerJoinToPopJoinFunction> {
  private final Provider<GetPops> getPopsProvider;

  public ServerJoinToPopJoinFunction_Factory(Provider<GetPops> getPopsProvider) {
    this.getPopsProvider = getPopsProvider;
  }

  @Override
  public ServerJoinToPopJoinFunction get() {
    return new ServerJoinToPopJoinFunction(getPopsProvider.get());
  }

  public static ServerJoinToPopJoinFunction_Factory create(Provider<GetPops> getPopsProvider) {
    return new ServerJoinToPopJoinFunction_Factory(getPopsProvider);
  }

  /**
   * Needs no provider, because the caller supplies the GetPops itself.
   */
  public static ServerJoinToPopJoinFunction newInstance(GetPops getPops) {
    return new ServerJoinToPopJoinFunction(getPops);
  }
}
