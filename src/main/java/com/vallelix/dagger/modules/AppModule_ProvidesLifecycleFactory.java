/*
 * Supplies an AndroidX Lifecycle obtained from the module's providesLifecycle. Each get() calls
 * the module again through the static providesLifecycle, which rejects a null Lifecycle with a
 * NullPointerException.
 */
package com.vallelix.dagger.modules;

import androidx.lifecycle.Lifecycle;

import dagger.internal.Preconditions;
import dagger.internal.Provider;

public final class AppModule_ProvidesLifecycleFactory implements Provider<Lifecycle> {
  private final AppModule module;

  private AppModule_ProvidesLifecycleFactory(AppModule module) {
    this.module = module;
  }

  @Override
  public Lifecycle get() {
    return providesLifecycle(module);
  }

  public static AppModule_ProvidesLifecycleFactory create(AppModule module) {
    return new AppModule_ProvidesLifecycleFactory(module);
  }

  public static Lifecycle providesLifecycle(AppModule instance) {
    return Preconditions.checkNotNullFromProvides(instance.providesLifecycle());
  }
}
