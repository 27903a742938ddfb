/*
 * Supplies KeyModule's constant true as a Provider: get boxes what the static provide returns,
 * provide only delegates to TimelineViewModel_HiltModules.KeyModule, and create returns one shared
 * instance.
 */
package com.vallelix.viewmodel.timeline;

import dagger.internal.Provider;

/**
 * Provider for the key module's boolean. It always yields true.
 */
public final class TimelineViewModel_HiltModules_KeyModule_ProvideFactory implements Provider<Boolean> {
  @Override
  public Boolean get() {
    return provide();
  }

  /**
   * Every call returns the same instance, so callers can share it.
   */
  public static TimelineViewModel_HiltModules_KeyModule_ProvideFactory create() {
    return InstanceHolder.INSTANCE;
  }

  public static boolean provide() {
    return TimelineViewModel_HiltModules.KeyModule.provide();
  }

  private static final class InstanceHolder {
    static final TimelineViewModel_HiltModules_KeyModule_ProvideFactory INSTANCE = new TimelineViewModel_HiltModules_KeyModule_ProvideFactory();
  }
}
