/*
 * Returns one shared provider from create, built when InstanceHolder is first loaded, and get
 * boxes the boolean from the diagnostics key module. Loading the holder class lazily needs no
 * lock, because class initialisation runs only once.
 */
package com.vallelix.feature.settings.notification.diagnostics;

import dagger.internal.Provider;

/**
 * Provider for the key module's boolean. It always yields true.
 */
public final class NotificationsDiagnosticsViewModel_HiltModules_KeyModule_ProvideFactory implements Provider<Boolean> {
  @Override
  public Boolean get() {
    return provide();
  }

  public static NotificationsDiagnosticsViewModel_HiltModules_KeyModule_ProvideFactory create() {
    return InstanceHolder.INSTANCE;
  }

  public static boolean provide() {
    return NotificationsDiagnosticsViewModel_HiltModules.KeyModule.provide();
  }

  private static final class InstanceHolder {
    static final NotificationsDiagnosticsViewModel_HiltModules_KeyModule_ProvideFactory INSTANCE = new NotificationsDiagnosticsViewModel_HiltModules_KeyModule_ProvideFactory();
  }
}
