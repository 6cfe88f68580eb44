/*
 * Provides Prefs to the graph by passing a Context, fetched from its provider on each get(), to
 * AppModule.providePrefs through the static proxy, which refuses a null result.
 */
package com.calnelin.di.modules;

import android.content.Context;

import com.calnelin.utils.Prefs;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class AppModule_ProvidePrefsFactory implements Factory<Prefs> {
  private final AppModule module;

  /**
   * Takes a plain Context, unlike the view model factories in this package, which all ask for an
   * Application.
   */
  private final Provider<Context> contextProvider;

  public AppModule_ProvidePrefsFactory(AppModule module, Provider<Context> contextProvider) {
    this.module = module;
    this.contextProvider = contextProvider;
  }

  @Override
  public Prefs get() {
    return proxyProvidePrefs(module, contextProvider.get());
  }

  public static AppModule_ProvidePrefsFactory create(AppModule module, Provider<Context> contextProvider) {
    return new AppModule_ProvidePrefsFactory(module, contextProvider);
  }

  public static Prefs proxyProvidePrefs(AppModule instance, Context context) {
    return Preconditions.checkNotNull(instance.providePrefs(context), "Cannot return null from a non-@Nullable @Provides method");
  }
}
