/*
 * Dagger factory for the key module's boolean, handed out as one shared instance.
 */
package com.vallelix.feature.birthdays;

import dagger.internal.Provider;

/**
 * Provider for the key module's boolean. It always yields true.
 */
public final class BirthdaysViewModel_HiltModules_KeyModule_ProvideFactory implements Provider<Boolean> {
  @Override
  public Boolean get() {
    return provide();
  }

  public static BirthdaysViewModel_HiltModules_KeyModule_ProvideFactory create() {
    // The holder class is initialized on first use, so the instance is built lazily and class
    // initialization runs at most once, even across threads.
    return InstanceHolder.INSTANCE;
  }

  public static boolean provide() {
    return BirthdaysViewModel_HiltModules.KeyModule.provide();
  }

  private static final class InstanceHolder {
    static final BirthdaysViewModel_HiltModules_KeyModule_ProvideFactory INSTANCE = new BirthdaysViewModel_HiltModules_KeyModule_ProvideFactory();
  }
}
