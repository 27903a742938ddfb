/*
 * Supplies a BuildConfigWrapper by calling the module's provideBuildConfigWrapper each time get()
 * runs. The factory keeps no instance of its own, so repeated calls return whatever the module
 * returns at each call.
 */
package com.vallelix.dagger.modules;

import com.vallelix.util.BuildConfigWrapper;

import dagger.internal.Preconditions;
import dagger.internal.Provider;

public final class AppModule_ProvideBuildConfigWrapperFactory implements Provider<BuildConfigWrapper> {
  private final AppModule module;

  private AppModule_ProvideBuildConfigWrapperFactory(AppModule module) {
    this.module = module;
  }

  @Override
  public BuildConfigWrapper get() {
    return provideBuildConfigWrapper(module);
  }

  public static AppModule_ProvideBuildConfigWrapperFactory create(AppModule module) {
    return new AppModule_ProvideBuildConfigWrapperFactory(module);
  }

  /**
   * A null from the module is rejected with a NullPointerException.
   */
  public static BuildConfigWrapper provideBuildConfigWrapper(AppModule instance) {
    return Preconditions.checkNotNullFromProvides(instance.provideBuildConfigWrapper());
  }
}
