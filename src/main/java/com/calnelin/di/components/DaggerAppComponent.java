/*
 * Root component that owns an AppModule and serves the Application, a Context and Prefs to child
 * components that depend on it. The Application is served through a provider wrapped once in
 * DoubleCheck, so it is produced a single time per component. Context and Prefs go back to the
 * module on every call.
 */
package com.calnelin.di.components;

import android.app.Application;
import android.content.Context;

import com.calnelin.di.modules.AppModule;
import com.calnelin.di.modules.AppModule_ProvideApplicationFactory;
import com.calnelin.di.modules.AppModule_ProvideContextFactory;
import com.calnelin.di.modules.AppModule_ProvidePrefsFactory;
import com.calnelin.utils.Prefs;

import dagger.internal.DoubleCheck;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class DaggerAppComponent implements AppComponent {
  /**
   * Set once by initialize() during construction and never reassigned.
   */
  private Provider<Application> provideApplicationProvider;

  private final AppModule appModule;

  private DaggerAppComponent(AppModule appModule) {
    this.appModule = appModule;
    initialize(appModule);
  }

  public static Builder builder() {
    return new Builder();
  }

  private void initialize(final AppModule appModule) {
    // DoubleCheck memoizes with locking, so the module's application method runs at most once even
    // under concurrent first calls, and later get() calls return that same object.
    this.provideApplicationProvider = DoubleCheck.provider(AppModule_ProvideApplicationFactory.create(appModule));
  }

  @Override
  public Application getApplication() {
    return provideApplicationProvider.get();
  }

  @Override
  public Context getContext() {
    return AppModule_ProvideContextFactory.proxyProvideContext(appModule);
  }

  @Override
  public Prefs getPref() {
    // Two module calls per invocation: first the Context is obtained, then it is passed into the
    // prefs method, so Prefs always sees the module's current Context.
    return AppModule_ProvidePrefsFactory.proxyProvidePrefs(appModule, AppModule_ProvideContextFactory.proxyProvideContext(appModule));
  }

  public static final class Builder {
    private AppModule appModule;

    private Builder() {
    }

    public Builder appModule(AppModule appModule) {
      this.appModule = Preconditions.checkNotNull(appModule);
      return this;
    }

    public AppComponent build() {
      // Throws IllegalStateException if appModule(...) was never called.
      Preconditions.checkBuilderRequirement(appModule, AppModule.class);
      return new DaggerAppComponent(appModule);
    }
  }
}
