/*
 * Lets consumers of AuthInfo receive an object the module derives from the encryption store. This
 * factory pulls that store from its provider.
 */
package com.cyvano.vpn.sdk.di;

import com.cyvano.vpn.http.api.AuthInfo;
import com.cyvano.vpn.sdk.store.AuthInfoEncryptionStore;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

/**
 * Hands out the encrypting auth store as AuthInfo.
 */
public final class VpnSdkModule_ProvideAuthInfoFactory implements Factory<AuthInfo> {
  private final VpnSdkModule module;

  private final Provider<AuthInfoEncryptionStore> authInfoEncryptionStoreProvider;

  public VpnSdkModule_ProvideAuthInfoFactory(VpnSdkModule module,
      Provider<AuthInfoEncryptionStore> authInfoEncryptionStoreProvider) {
    this.module = module;
    this.authInfoEncryptionStoreProvider = authInfoEncryptionStoreProvider;
  }

  @Override
  public AuthInfo get() {
    // Each get() asks the store provider again and reruns the module method. Whether the same
    // store comes back depends on that provider.
    return provideAuthInfo(module, authInfoEncryptionStoreProvider.get());
  }

  public static VpnSdkModule_ProvideAuthInfoFactory create(VpnSdkModule module,
      Provider<AuthInfoEncryptionStore> authInfoEncryptionStoreProvider) {
    return new VpnSdkModule_ProvideAuthInfoFactory(module, authInfoEncryptionStoreProvider);
  }

  public static AuthInfo provideAuthInfo(VpnSdkModule instance,
      AuthInfoEncryptionStore authInfoEncryptionStore) {
    // A null from the module becomes a NullPointerException carrying the fixed message, so null
    // never reaches the injection site.
    return Preconditions.checkNotNull(instance.provideAuthInfo(authInfoEncryptionStore), "Cannot return null from a non-@Nullable @Provides method");
  }
}
