/*
 * Provider whose get() boxes the value of KeyModule.provide(). create() hands out one shared
 * instance, built by the JVM the first time InstanceHolder is loaded, so callers never allocate a
 * new factory.
 */
package com.vallelix.feature.search.global.drilldown;

import dagger.internal.Provider;

/**
 * Provider for the key module's boolean. It always yields true.
 */
public final class GlobalSearchDrilldownViewModel_HiltModules_KeyModule_ProvideFactory implements Provider<Boolean> {
  @Override
  public Boolean get() {
    return provide();
  }

  public static GlobalSearchDrilldownViewModel_HiltModules_KeyModule_ProvideFactory create() {
    return InstanceHolder.INSTANCE;
  }

  public static boolean provide() {
    return GlobalSearchDrilldownViewModel_HiltModules.KeyModule.provide();
  }

  private static final class InstanceHolder {
    static final GlobalSearchDrilldownViewModel_HiltModules_KeyModule_ProvideFactory INSTANCE = new GlobalSearchDrilldownViewModel_HiltModules_KeyModule_ProvideFactory();
  }
}
