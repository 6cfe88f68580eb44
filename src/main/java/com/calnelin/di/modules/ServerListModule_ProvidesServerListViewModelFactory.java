/*
 * A Dagger factory for ServerListViewModel. The module and an Application provider are stored at
 * construction, and get() hands the provided Application to the static proxy, which calls the
 * module.
 */
package com.calnelin.di.modules;

import android.app.Application;

import com.calnelin.viewmodels.ServerListViewModel;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

/**
 * Yields ServerListViewModel through ServerListModule.providesServerListViewModel with the graph's
 * Application. Nothing is stored, so each get() runs the module method again.
 */
public final class ServerListModule_ProvidesServerListViewModelFactory implements Factory<ServerListViewModel> {
  private final ServerListModule module;

  private final Provider<Application> applicationProvider;

  public ServerListModule_ProvidesServerListViewModelFactory(ServerListModule module,
      Provider<Application> applicationProvider) {
    this.module = module;
    this.applicationProvider = applicationProvider;
  }

  @Override
  public ServerListViewModel get() {
    // The provider is asked for its Application on every call, so whether each view model gets the
    // same Application depends on that provider.
    return proxyProvidesServerListViewModel(module, applicationProvider.get());
  }

  public static ServerListModule_ProvidesServerListViewModelFactory create(ServerListModule module,
      Provider<Application> applicationProvider) {
    return new ServerListModule_ProvidesServerListViewModelFactory(module, applicationProvider);
  }

  public static ServerListViewModel proxyProvidesServerListViewModel(ServerListModule instance,
      Application application) {
    // A null from providesServerListViewModel makes checkNotNull throw a NullPointerException
    // carrying this message instead of returning null.
    return Preconditions.checkNotNull(instance.providesServerListViewModel(application), "Cannot return null from a non-@Nullable @Provides method");
  }
}
