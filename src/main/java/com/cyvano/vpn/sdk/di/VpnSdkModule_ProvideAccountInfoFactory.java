/*
 * Lets code that depends on the AccountInfo type receive account data. The module adapts the store
 * this factory takes from its provider; the factory itself only forwards the store and null-checks
 * the result.
 */
package com.cyvano.vpn.sdk.di;

import com.cyvano.vpn.http.api.AccountInfo;
import com.cyvano.vpn.sdk.store.AccountInfoStore;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

/**
 * Hands out the AccountInfoStore as AccountInfo; a new store on every get().
 */
public final class VpnSdkModule_ProvideAccountInfoFactory implements Factory<AccountInfo> {
  private final VpnSdkModule module;

  private final Provider<AccountInfoStore> accountInfoStoreProvider;

  public VpnSdkModule_ProvideAccountInfoFactory(VpnSdkModule module,
      Provider<AccountInfoStore> accountInfoStoreProvider) {
    this.module = module;
    this.accountInfoStoreProvider = accountInfoStoreProvider;
  }

  @Override
  public AccountInfo get() {
    // The store provider is asked on every call. The module's result is checked for null before it
    // is returned.
    return provideAccountInfo(module, accountInfoStoreProvider.get());
  }

  public static VpnSdkModule_ProvideAccountInfoFactory create(VpnSdkModule module,
      Provider<AccountInfoStore> accountInfoStoreProvider) {
    return new VpnSdkModule_ProvideAccountInfoFactory(module, accountInfoStoreProvider);
  }

  public static AccountInfo provideAccountInfo(VpnSdkModule instance,
      AccountInfoStore accountInfoStore) {
    // Static form for callers that already hold a store. The module's result must be non-null, or
    // a NullPointerException is thrown.
    return Preconditions.checkNotNull(instance.provideAccountInfo(accountInfoStore), "Cannot return null from a non-@Nullable @Provides method");
  }
}
