/*
 * Supplies an AuthRequestExecutorFunction to Dagger by taking a VpnAuthRequestExecutorFunction
 * from its provider and passing it to the module's provide method. The static
 * provideAuthRequestExecutorFunction does that step without a factory. Preconditions.checkNotNull
 * turns a null result from the module into a NullPointerException carrying the given message.
 */
package com.cyvano.vpn.http.di;

import com.cyvano.http.api.AuthRequestExecutorFunction;
import com.cyvano.vpn.http.api.VpnAuthRequestExecutorFunction;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class VpnApiModule_ProvideAuthRequestExecutorFunctionFactory implements Factory<AuthRequestExecutorFunction> {
  private final VpnApiModule module;

  private final Provider<VpnAuthRequestExecutorFunction> authRequestExecutorFunctionProvider;

  public VpnApiModule_ProvideAuthRequestExecutorFunctionFactory(VpnApiModule module,
      Provider<VpnAuthRequestExecutorFunction> authRequestExecutorFunctionProvider) {
    this.module = module;
    this.authRequestExecutorFunctionProvider = authRequestExecutorFunctionProvider;
  }

  @Override
  public AuthRequestExecutorFunction get() {
    // Each get asks the provider again, so whether the executor is shared depends on how that
    // provider is scoped.
    return provideAuthRequestExecutorFunction(module, authRequestExecutorFunctionProvider.get());
  }

  /**
   * create is the static way to build the factory.
   */
  public static VpnApiModule_ProvideAuthRequestExecutorFunctionFactory create(VpnApiModule module,
      Provider<VpnAuthRequestExecutorFunction> authRequestExecutorFunctionProvider) {
    return new VpnApiModule_ProvideAuthRequestExecutorFunctionFactory(module, authRequestExecutorFunctionProvider);
  }

  public static AuthRequestExecutorFunction provideAuthRequestExecutorFunction(VpnApiModule instance,
      VpnAuthRequestExecutorFunction authRequestExecutorFunction) {
    return Preconditions.checkNotNull(instance.provideAuthRequestExecutorFunction(authRequestExecutorFunction), "Cannot return null from a non-@Nullable @Provides method");
  }
}
