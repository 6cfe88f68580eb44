/*
 * Connects MyPlanModule to the Dagger graph: the stored applicationProvider is read only inside
 * get(), whose Application goes to the static proxy, and that proxy both invokes the module and
 * enforces the non-null rule.
 */
package com.calnelin.di.modules;

import android.app.Application;

import com.calnelin.viewmodels.MyPlanViewModel;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

/**
 * Yields MyPlanViewModel through MyPlanModule.providesMyPlanViewModel, fed by the graph's
 * Application. The bound type is MyPlanViewModel whatever the method is called; nothing is cached.
 */
public final class MyPlanModule_ProvidesMyPlanViewModelFactory implements Factory<MyPlanViewModel> {
  private final MyPlanModule module;

  private final Provider<Application> applicationProvider;

  public MyPlanModule_ProvidesMyPlanViewModelFactory(MyPlanModule module,
      Provider<Application> applicationProvider) {
    this.module = module;
    this.applicationProvider = applicationProvider;
  }

  @Override
  public MyPlanViewModel get() {
    return proxyProvidesMyPlanViewModel(module, applicationProvider.get());
  }

  /**
   * Static factory with the same arguments as the constructor; it resolves neither dependency.
   */
  public static MyPlanModule_ProvidesMyPlanViewModelFactory create(MyPlanModule module,
      Provider<Application> applicationProvider) {
    return new MyPlanModule_ProvidesMyPlanViewModelFactory(module, applicationProvider);
  }

  public static MyPlanViewModel proxyProvidesMyPlanViewModel(MyPlanModule instance,
      Application application) {
    // NullPointerException with this message replaces a null view model from the module.
    return Preconditions.checkNotNull(instance.providesMyPlanViewModel(application), "Cannot return null from a non-@Nullable @Provides method");
  }
}
