/*
 * Assigns a MyPlanActivity's view model, Prefs and ApiCalneLinService. injectMembers takes one
 * value from each provider in that order and forwards it to a static setter that writes the field
 * directly. Because the setters are public static, a caller can fill a single field without
 * building the injector.
 */
package com.calnelin.ui.activity;

import com.calnelin.data.ApiCalneLinService;
import com.calnelin.utils.Prefs;
import com.calnelin.viewmodels.MyPlanViewModel;

import dagger.MembersInjector;

import javax.inject.Provider;

/**
 * Sets the view model, Prefs and ApiCalneLinService fields on MyPlanActivity. They remain null
 * before injectMembers is called.
 */
public final class MyPlanActivity_MembersInjector implements MembersInjector<MyPlanActivity> {
  private final Provider<MyPlanViewModel> myPlanViewModelProvider;

  private final Provider<Prefs> prefsProvider;

  private final Provider<ApiCalneLinService> apiCalneLinServiceProvider;

  public MyPlanActivity_MembersInjector(Provider<MyPlanViewModel> myPlanViewModelProvider,
      Provider<Prefs> prefsProvider, Provider<ApiCalneLinService> apiCalneLinServiceProvider) {
    this.myPlanViewModelProvider = myPlanViewModelProvider;
    this.prefsProvider = prefsProvider;
    this.apiCalneLinServiceProvider = apiCalneLinServiceProvider;
  }

  /**
   * Only stores the providers; values are requested later, in injectMembers.
   */
  public static MembersInjector<MyPlanActivity> create(
      Provider<MyPlanViewModel> myPlanViewModelProvider, Provider<Prefs> prefsProvider,
      Provider<ApiCalneLinService> apiCalneLinServiceProvider) {
    return new MyPlanActivity_MembersInjector(myPlanViewModelProvider, prefsProvider, apiCalneLinServiceProvider);
  }

  @Override
  public void injectMembers(MyPlanActivity instance) {
    // If the view model provider throws, prefs and apiCalneLinService stay unassigned; a second
    // call fetches fresh values and overwrites all three.
    injectMyPlanViewModel(instance, myPlanViewModelProvider.get());
    injectPrefs(instance, prefsProvider.get());
    injectApiCalneLinService(instance, apiCalneLinServiceProvider.get());
  }

  public static void injectMyPlanViewModel(MyPlanActivity instance,
      MyPlanViewModel myPlanViewModel) {
    // Direct field access requires myPlanViewModel to be non-private and non-final.
    instance.myPlanViewModel = myPlanViewModel;
  }

  public static void injectPrefs(MyPlanActivity instance, Prefs prefs) {
    instance.prefs = prefs;
  }

  public static void injectApiCalneLinService(MyPlanActivity instance,
      ApiCalneLinService apiCalneLinService) {
    instance.apiCalneLinService = apiCalneLinService;
  }
}
