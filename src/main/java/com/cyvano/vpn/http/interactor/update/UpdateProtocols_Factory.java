/*
 * Dagger factory for UpdateProtocols with its one dependency, a StoreProtocols provider. get
 * builds a new UpdateProtocols from a fresh provider lookup on each call, while newInstance takes
 * the StoreProtocols directly.
 */
package com.cyvano.vpn.http.interactor.update;

import com.cyvano.vpn.http.interactor.store.StoreProtocols;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class UpdateProtocols_Factory implements Factory<UpdateProtocols> {
  private final Provider<StoreProtocols> storeProtocolsProvider;

  public UpdateProtocols_Factory(Provider<StoreProtocols> storeProtocolsProvider) {
    this.storeProtocolsProvider = storeProtocolsProvider;
  }

  @Override
  public UpdateProtocols get() {
    return new UpdateProtocols(storeProtocolsProvider.get());
  }

  /**
   * Only wraps the provider; nothing is looked up until get runs.
   */
  public static UpdateProtocols_Factory create(Provider<StoreProtocols> storeProtocolsProvider) {
    return new UpdateProtocols_Factory(storeProtocolsProvider);
  }

  public static UpdateProtocols newInstance(StoreProtocols storeProtocols) {
    return new UpdateProtocols(storeProtocols);
  }
}
