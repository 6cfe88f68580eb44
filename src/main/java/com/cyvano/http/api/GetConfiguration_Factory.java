/*
 * Dagger factory for GetConfiguration, bound to a Configuration subtype T. The get method resolves
 * the configuration provider on every call, create wraps a provider, and newInstance takes a ready
 * configuration.
 */
package com.cyvano.http.api;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class GetConfiguration_Factory<T extends Configuration> implements Factory<GetConfiguration<T>> {
  private final Provider<T> configurationProvider;

  public GetConfiguration_Factory(Provider<T> configurationProvider) {
    this.configurationProvider = configurationProvider;
  }

  @Override
  public GetConfiguration<T> get() {
    return new GetConfiguration<T>(configurationProvider.get());
  }

  public static <T extends Configuration> GetConfiguration_Factory<T> create(
      Provider<T> configurationProvider) {
    return new GetConfiguration_Factory<T>(configurationProvider);
  }

  public static <T extends Configuration> GetConfiguration<T> newInstance(
      T configuration) {
    return new GetConfiguration<T>(configuration);
  }
}
