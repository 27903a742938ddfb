/*
 * Dagger provider for the view model key flag: get and provide both forward to KeyModule.provide,
 * and create hands out one shared instance.
 */
package com.vallelix.feature.emailconfirmation;

import dagger.internal.Provider;

/**
 * Provider for the key module's boolean. It always yields true.
 */
public final class EmailConfirmationViewModel_HiltModules_KeyModule_ProvideFactory implements Provider<Boolean> {
  @Override
  public Boolean get() {
    return provide();
  }

  public static EmailConfirmationViewModel_HiltModules_KeyModule_ProvideFactory create() {
    return InstanceHolder.INSTANCE;
  }

  public static boolean provide() {
    return EmailConfirmationViewModel_HiltModules.KeyModule.provide();
  }

  /**
   * Lazy holder: the JVM builds INSTANCE only when create first touches this class, with no
   * explicit locking needed.
   */
  private static final class InstanceHolder {
    static final EmailConfirmationViewModel_HiltModules_KeyModule_ProvideFactory INSTANCE = new EmailConfirmationViewModel_HiltModules_KeyModule_ProvideFactory();
  }
}
