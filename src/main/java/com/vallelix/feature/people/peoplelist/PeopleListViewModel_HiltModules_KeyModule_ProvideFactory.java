/*
 * Exposes PeopleListViewModel_HiltModules.KeyModule.provide as a provider. create always hands
 * back the same instance, and every path returns the constant from the module.
 */
package com.vallelix.feature.people.peoplelist;

import dagger.internal.Provider;

/**
 * Provider for the key module's boolean. It always yields true.
 */
public final class PeopleListViewModel_HiltModules_KeyModule_ProvideFactory implements Provider<Boolean> {
  @Override
  public Boolean get() {
    return provide();
  }

  public static PeopleListViewModel_HiltModules_KeyModule_ProvideFactory create() {
    // Holder-class initialization makes the instance lazy and thread-safe without a lock.
    return InstanceHolder.INSTANCE;
  }

  public static boolean provide() {
    return PeopleListViewModel_HiltModules.KeyModule.provide();
  }

  private static final class InstanceHolder {
    static final PeopleListViewModel_HiltModules_KeyModule_ProvideFactory INSTANCE = new PeopleListViewModel_HiltModules_KeyModule_ProvideFactory();
  }
}
