/*
 * Supplies LoadBalance instances to Dagger. get() asks each of the three providers for a
 * dependency on every call and passes them to the constructor, so whether the dependencies are
 * shared depends on how those providers are scoped. create() wraps the providers in a factory.
 * newInstance() skips providers entirely for callers that already hold the dependencies.
 */
package com.cyvano.vpn.loadbalance;

import com.cyvano.vpn.http.interactor.get.GetPops;
import com.cyvano.vpn.http.interactor.get.GetServers;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class LoadBalance_Factory implements Factory<LoadBalance> {
  private final Provider<GetServers> getServersProvider;

  private final Provider<GetPops> getPopsProvider;

  private final Provider<PopToDistanceFunction> popToDistanceFunctionProvider;

  public LoadBalance_Factory(
      Provider<GetServers> getServersProvider,
      Provider<GetPops> getPopsProvider,
      Provider<PopToDistanceFunction> popToDistanceFunctionProvider) {
    this.getServersProvider = getServersProvider;
    this.getPopsProvider = getPopsProvider;
    this.popToDistanceFunctionProvider = popToDistanceFunctionProvider;
  }

  @Override
  public LoadBalance get() {
    // The argument order must match the LoadBalance constructor: servers, then pops, then the
    // distance function.
    return new LoadBalance(
        getServersProvider.get(), getPopsProvider.get(), popToDistanceFunctionProvider.get());
  }

  public static LoadBalance_Factory create(
      Provider<GetServers> getServersProvider,
      Provider<GetPops> getPopsProvider,
      Provider<PopToDistanceFunction> popToDistanceFunctionProvider) {
    return new LoadBalance_Factory(
        getServersProvider, getPopsProvider, popToDistanceFunctionProvider);
  }

  public static LoadBalance newInstance(
      GetServers getServers, GetPops getPops, PopToDistanceFunction popToDistanceFunction) {
    return new LoadBalance(getServers, getPops, popToDistanceFunction);
  }
}
