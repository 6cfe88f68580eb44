/*
 * Builds UpdatePops instances for Dagger from four providers: a StorePops, a GetDatabase, a PopDao
 * and a DeviceInfo. create wraps the providers, get pulls one value from each provider and passes
 * them to the UpdatePops constructor, and newInstance does the same from values the caller already
 * holds.
 */
package com.cyvano.vpn.http.interactor.update;

import com.cyvano.db.sqlite.GetDatabase;
import com.cyvano.vpn.db.sqlite.dao.PopDao;
import com.cyvano.vpn.http.api.DeviceInfo;
import com.cyvano.vpn.http.interactor.store.StorePops;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class UpdatePops_Factory implements Factory<UpdatePops> {
  private final Provider<StorePops> storePopsProvider;

  private final Provider<GetDatabase> getDatabaseProvider;

  private final Provider<PopDao> popDaoProvider;

  private final Provider<DeviceInfo> deviceInfoProvider;

  public UpdatePops_Factory(Provider<StorePops> storePopsProvider,
      Provider<GetDatabase> getDatabaseProvider, Provider<PopDao> popDaoProvider,
      Provider<DeviceInfo> deviceInfoProvider) {
    this.storePopsProvider = storePopsProvider;
    this.getDatabaseProvider = getDatabaseProvider;
    this.popDaoProvider = popDaoProvider;
    this.deviceInfoProvider = deviceInfoProvider;
  }

  @Override
  public UpdatePops get() {
    // Each call asks every provider again, so whether two UpdatePops share a dependency depends on
    // how that provider was bound. The argument order must match the UpdatePops constructor.
    return new UpdatePops(storePopsProvider.get(), getDatabaseProvider.get(), popDaoProvider.get(), deviceInfoProvider.get());
  }

  public static UpdatePops_Factory create(Provider<StorePops> storePopsProvider,
      Provider<GetDatabase> getDatabaseProvider, Provider<PopDao> popDaoProvider,
      Provider<DeviceInfo> deviceInfoProvider) {
    return new UpdatePops_Factory(storePopsProvider, getDatabaseProvider, popDaoProvider, deviceInfoProvider);
  }

  public static UpdatePops newInstance(StorePops storePops, GetDatabase getDatabase, PopDao popDao,
      DeviceInfo deviceInfo) {
    return new UpdatePops(storePops, getDatabase, popDao, deviceInfo);
  }
}
