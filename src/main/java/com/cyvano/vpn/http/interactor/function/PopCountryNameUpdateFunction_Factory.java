/*
 * Lets Dagger create PopCountryNameUpdateFunction objects from a Locale provider. get asks the
 * provider again on each call, so each new function receives whatever Locale the provider returns
 * at that moment.
 */
package com.cyvano.vpn.http.interactor.function;

import dagger.internal.Factory;

import java.util.Locale;

import javax.inject.Provider;

public final class PopCountryNameUpdateFunction_Factory implements Factory<PopCountryNameUpdateFunction> {
  private final Provider<Locale> localeProvider;

  public PopCountryNameUpdateFunction_Factory(Provider<Locale> localeProvider) {
    this.localeProvider = localeProvider;
  }

  @Override
  public PopCountryNameUpdateFunction get() {
    return new PopCountryNameUpdateFunction(localeProvider.get());
  }

  public static PopCountryNameUpdateFunction_Factory create(Provider<Locale> localeProvider) {
    return new PopCountryNameUpdateFunction_Factory(localeProvider);
  }

  /**
   * Builds the function with a Locale given by the caller, with no provider involved.
   */
  public static PopCountryNameUpdateFunction newInstance(Locale locale) {
    return new PopCountryNameUpdateFunction(locale);
  }
}
