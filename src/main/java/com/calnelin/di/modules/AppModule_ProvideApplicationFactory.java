/*
 * Turns AppModule's provideApplication into a Factory. get() routes through the static proxy,
 * which calls the module on each use, and create() just wraps the module.
 */
package com.calnelin.di.modules;

import android.app.Application;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

/**
 * Supplies the Application held by AppModule. DaggerAppComponent wraps it in DoubleCheck.
 */
public final class AppModule_ProvideApplicationFactory implements Factory<Application> {
  private final AppModule module;

  public AppModule_ProvideApplicationFactory(AppModule module) {
    this.module = module;
  }

  @Override
  public Application get() {
    return proxyProvideApplication(module);
  }

  public static AppModule_ProvideApplicationFactory create(AppModule module) {
    return new AppModule_ProvideApplicationFactory(module);
  }

  public static Application proxyProvideApplication(AppModule instance) {
    // A null from the module throws NullPointerException carrying this message instead of being
    // returned.
    return Preconditions.checkNotNull(instance.provideApplication(), "Cannot return null from a non-@Nullable @Provides method");
  }
}
