/*
 * Builds an UpdateCapacity for Dagger from a StoreCapacity supplied by its provider.
 */
package com.cyvano.vpn.http.interactor.update;

import com.cyvano.vpn.http.interactor.store.StoreCapacity;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class UpdateCapacity_Factory implements Factory<UpdateCapacity> {
  private final Provider<StoreCapacity> storeCapacityProvider;

  public UpdateCapacity_Factory(Provider<StoreCapacity> storeCapacityProvider) {
    this.storeCapacityProvider = storeCapacityProvider;
  }

  @Override
  public UpdateCapacity get() {
    // Each get constructs a new UpdateCapacity and asks the provider for its StoreCapacity again.
    return new UpdateCapacity(storeCapacityProvider.get());
  }

  public static UpdateCapacity_Factory create(Provider<StoreCapacity> storeCapacityProvider) {
    return new UpdateCapacity_Factory(storeCapacityProvider);
  }

  /**
   * newInstance skips the provider and takes the dependency directly.
   */
  public static UpdateCapacity newInstance(StoreCapacity storeCapacity) {
    return new UpdateCapacity(storeCapacity);
  }
}
