/*
 * Gives a ServerListActivity its view model and a Google Play services
 * FusedLocationProviderClient. injectMembers takes one value from each provider, view model first,
 * and passes it to a static setter that assigns the field directly. The public static setters also
 * let a caller set one field without an injector.
 */
package com.calnelin.ui.activity;

import com.google.android.gms.location.FusedLocationProviderClient;
import com.calnelin.viewmodels.ServerListViewModel;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class ServerListActivity_MembersInjector implements MembersInjector<ServerListActivity> {
  private final Provider<ServerListViewModel> serverListViewModelProvider;

  private final Provider<FusedLocationProviderClient> fusedLocationClientProvider;

  public ServerListActivity_MembersInjector(
      Provider<ServerListViewModel> serverListViewModelProvider,
      Provider<FusedLocationProviderClient> fusedLocationClientProvider) {
    this.serverListViewModelProvider = serverListViewModelProvider;
    this.fusedLocationClientProvider = fusedLocationClientProvider;
  }

  public static MembersInjector<ServerListActivity> create(
      Provider<ServerListViewModel> serverListViewModelProvider,
      Provider<FusedLocationProviderClient> fusedLocationClientProvider) {
    return new ServerListActivity_MembersInjector(serverListViewModelProvider, fusedLocationClientProvider);
  }

  @Override
  public void injectMembers(ServerListActivity instance) {
    injectServerListViewModel(instance, serverListViewModelProvider.get());
    // The location client is requested after the view model; if the view model provider throws,
    // fusedLocationClient is never set.
    injectFusedLocationClient(instance, fusedLocationClientProvider.get());
  }

  public static void injectServerListViewModel(ServerListActivity instance,
      ServerListViewModel serverListViewModel) {
    instance.serverListViewModel = serverListViewModel;
  }

  public static void injectFusedLocationClient(ServerListActivity instance,
      FusedLocationProviderClient fusedLocationClient) {
    // Direct field write: fusedLocationClient must be accessible from this package and non-final.
    instance.fusedLocationClient = fusedLocationClient;
  }
}
