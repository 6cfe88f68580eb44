/*
 * Turns a NetworkModule and an AppComponent into the API service by chaining three module
 * providers. The context from the AppComponent goes to the HTTP client provider. That client goes
 * to the Retrofit provider, and the Retrofit instance goes to the service provider. The
 * Application, Context and Prefs getters pass straight through to the AppComponent and throw
 * NullPointerException if it returns null. Instances come only from Builder, which needs an
 * AppComponent and creates a default NetworkModule when none is given.
 */
package com.calnelin.di.components;

import android.app.Application;
import android.content.Context;

import com.calnelin.data.ApiCalneLinService;
import com.calnelin.di.modules.NetworkModule;
import com.calnelin.di.modules.NetworkModule_ProvideCalneLinApiClientFactory;
import com.calnelin.di.modules.NetworkModule_ProvideCalneLinHttpClientFactory;
import com.calnelin.di.modules.NetworkModule_ProvideRetrofitCalneLinInterfaceFactory;
import com.calnelin.utils.Prefs;

import dagger.internal.Preconditions;

import okhttp3.OkHttpClient;

import retrofit2.Retrofit;

/**
 * Builds the API client chain from a NetworkModule and an AppComponent. Nothing is kept between
 * calls, so every getCalneLinApiClient call runs the OkHttpClient, Retrofit and service providers
 * again.
 */
public final class DaggerNetworkComponent implements NetworkComponent {
  private final NetworkModule networkModule;

  private final AppComponent appComponent;

  private DaggerNetworkComponent(NetworkModule networkModule, AppComponent appComponent) {
    this.appComponent = appComponent;
    this.networkModule = networkModule;
  }

  public static Builder builder() {
    return new Builder();
  }

  /**
   * The context is checked before the module sees it, so a null context from the AppComponent
   * fails here with NullPointerException instead of inside the provider.
   */
  private OkHttpClient getCalneLinQualifierOkHttpClient() {
    return NetworkModule_ProvideCalneLinHttpClientFactory.proxyProvideCalneLinHttpClient(
        networkModule, Preconditions.checkNotNull(appComponent.getContext(), "Cannot return null from a non-@Nullable component method"));
  }

  private Retrofit getCalneLinQualifierRetrofit() {
    return NetworkModule_ProvideRetrofitCalneLinInterfaceFactory.proxyProvideRetrofitCalneLinInterface(
        networkModule, getCalneLinQualifierOkHttpClient());
  }

  /**
   * The Retrofit argument is evaluated first, and it builds the client in turn, so one call runs
   * the order context, client, Retrofit, service.
   */
  @Override
  public ApiCalneLinService getCalneLinApiClient() {
    return NetworkModule_ProvideCalneLinApiClientFactory.proxyProvideCalneLinApiClient(
        networkModule, getCalneLinQualifierRetrofit());
  }

  @Override
  public Application getApplication() {
    return Preconditions.checkNotNull(appComponent.getApplication(), "Cannot return null from a non-@Nullable component method");
  }

  @Override
  public Context getContext() {
    return Preconditions.checkNotNull(appComponent.getContext(), "Cannot return null from a non-@Nullable component method");
  }

  @Override
  public Prefs getPref() {
    return Preconditions.checkNotNull(appComponent.getPref(), "Cannot return null from a non-@Nullable component method");
  }

  public static final class Builder {
    private NetworkModule networkModule;

    private AppComponent appComponent;

    private Builder() {
    }

    /**
     * Passing null throws NullPointerException at once rather than falling back to the default
     * module that build would create.
     */
    public Builder networkModule(NetworkModule networkModule) {
      this.networkModule = Preconditions.checkNotNull(networkModule);
      return this;
    }

    public Builder appComponent(AppComponent appComponent) {
      this.appComponent = Preconditions.checkNotNull(appComponent);
      return this;
    }

    /**
     * Only the module has a default; a missing AppComponent throws IllegalStateException naming
     * that class.
     */
    public NetworkComponent build() {
      if (networkModule == null) {
        this.networkModule = new NetworkModule();
      }
      if (appComponent == null) {
        throw new IllegalStateException(AppComponent.class.getCanonicalName() + " must be set");
      }
      return new DaggerNetworkComponent(networkModule, appComponent);
    }
  }
}
