/*
 * Supplies the application mode for injection. get() passes the stored module to the static
 * provideApplicationMode, which calls the module and checks the result.
 */
package com.vallelix.dagger.modules;

import com.vallelix.VallelixApplication;

import dagger.internal.Preconditions;
import dagger.internal.Provider;

public final class AppModule_ProvideApplicationModeFactory implements Provider<VallelixApplication.Companion.ApplicationMode> {
  private final AppModule module;

  private AppModule_ProvideApplicationModeFactory(AppModule module) {
    this.module = module;
  }

  @Override
  public VallelixApplication.Companion.ApplicationMode get() {
    return provideApplicationMode(module);
  }

  public static AppModule_ProvideApplicationModeFactory create(AppModule module) {
    return new AppModule_ProvideApplicationModeFactory(module);
  }

  /**
   * If the module returns null, Dagger's Preconditions throws a NullPointerException, so injection
   * sites never receive a null mode.
   */
  public static VallelixApplication.Companion.ApplicationMode provideApplicationMode(AppModule instance) {
    return Preconditions.checkNotNullFromProvides(instance.provideApplicationMode());
  }
}
