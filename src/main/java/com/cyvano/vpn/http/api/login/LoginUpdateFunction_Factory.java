/*
 * Dagger factory for LoginUpdateFunction, combining an unauthenticated ApiRequest typed on
 * ResponseError with the LoginErrorFunction. get() resolves both providers and returns a new
 * instance, create() keeps the providers for component wiring, and newInstance() builds from
 * supplied values.
 */
package com.cyvano.vpn.http.api.login;

import com.cyvano.http.api.ApiRequest;
import com.cyvano.vpn.http.api.error.LoginErrorFunction;
import com.cyvano.vpn.http.api.model.auth.ResponseError;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class LoginUpdateFunction_Factory implements Factory<LoginUpdateFunction> {
  /**
   * A plain ApiRequest rather than the authenticated variant the fetch interactors receive.
   */
  private final Provider<ApiRequest<ResponseError>> apiRequestProvider;

  private final Provider<LoginErrorFunction> loginErrorFunctionProvider;

  public LoginUpdateFunction_Factory(Provider<ApiRequest<ResponseError>> apiRequestProvider, Provider<LoginErrorFunction> loginErrorFunctionProvider) {
    this.apiRequestProvider = apiRequestProvider;
    this.loginErrorFunctionProvider = loginErrorFunctionProvider;
  }

  @Override
  public LoginUpdateFunction get() {
    // Request first, then error function, matching the constructor, and a new object is built per
    // call.
    return new LoginUpdateFunction(apiRequestProvider.get(), loginErrorFunctionProvider.get());
  }

  public static LoginUpdateFunction_Factory create(Provider<ApiRequest<ResponseError>> apiRequestProvider, Provider<LoginErrorFunction> loginErrorFunctionProvider) {
    return new LoginUpdateFunction_Factory(apiRequestProvider, loginErrorFunctionProvider);
  }

  public static LoginUpdateFunction newInstance(ApiRequest<ResponseError> apiRequest, LoginErrorFunction loginErrorFunction) {
    return new LoginUpdateFunction(apiRequest, loginErrorFunction);
  }
}
