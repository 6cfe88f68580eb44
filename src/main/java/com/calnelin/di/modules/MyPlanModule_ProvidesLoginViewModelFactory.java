package com.calnelin.di.modules;

import android.app.Application;

import com.calnelin.viewmodels.MyPlanViewModel;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

/**
 * Yields MyPlanViewModel through MyPlanModule.providesLoginViewModel, fed by the graph's
 * Application. The bound type is MyPlanViewModel whatever the method is called; nothing is cached.
 */
public final class MyPlanModule_ProvidesLoginViewModelFactory implements Factory<MyPlanViewModel> {
  private final MyPlanModule module;

  private final Provider<Application> applicationProvider;

  public MyPlanModule_ProvidesLoginViewModelFactory(MyPlanModule module,
      Provider<Application> applicationProvider) {
    this.module = module;
    this.applicationProvider = applicationProvider;
  }

  @Override
  public MyPlanViewModel get() {
    return proxyProvidesLoginViewModel(module, applicationProvider.get());
  }

  public static MyPlanModule_ProvidesLoginViewModelFactory create(MyPlanModule module,
      Provider<Application> applicationProvider) {
    return new MyPlanModule_ProvidesLoginViewModelFactory(module, applicationProvider);
  }

  public static MyPlanViewModel proxyProvidesLoginViewModel(MyPlanModule instance,
      Application application) {
    // A null result throws NullPointerException instead of reaching the injection site.
    return Preconditions.checkNotNull(instance.providesLoginViewModel(application), "Cannot return null from a non-@Nullable @Provides method");
  }
}
