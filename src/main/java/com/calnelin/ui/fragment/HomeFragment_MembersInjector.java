/*
 * Sets the Prefs and HomeViewModel fields of a HomeFragment from two Dagger providers.
 * injectMembers fetches each value in turn and passes it to the static inject method that assigns
 * the field, and those static methods can also be used on their own.
 */
package com.calnelin.ui.fragment;

import com.calnelin.utils.Prefs;
import com.calnelin.viewmodels.HomeViewModel;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class HomeFragment_MembersInjector implements MembersInjector<HomeFragment> {
  private final Provider<Prefs> prefsProvider;

  private final Provider<HomeViewModel> homeViewModelProvider;

  public HomeFragment_MembersInjector(
      Provider<Prefs> prefsProvider, Provider<HomeViewModel> homeViewModelProvider) {
    this.prefsProvider = prefsProvider;
    this.homeViewModelProvider = homeViewModelProvider;
  }

  public static MembersInjector<HomeFragment> create(
      Provider<Prefs> prefsProvider, Provider<HomeViewModel> homeViewModelProvider) {
    return new HomeFragment_MembersInjector(prefsProvider, homeViewModelProvider);
  }

  @Override
  public void injectMembers(HomeFragment instance) {
    // Prefs is fetched and assigned before the view model, so a failure from homeViewModelProvider
    // leaves prefs already set.
    injectPrefs(instance, prefsProvider.get());
    injectHomeViewModel(instance, homeViewModelProvider.get());
  }

  public static void injectPrefs(HomeFragment instance, Prefs prefs) {
    instance.prefs = prefs;
  }

  public static void injectHomeViewModel(
      HomeFragment instance, HomeViewModel homeViewModel) {
    instance.homeViewModel = homeViewModel;
  }
}
