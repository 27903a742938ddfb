/*
 * Supplies the default reminder view model's key-set flag as a Provider. Both get and the static
 * provide return KeyModule.provide, which is always true. create hands out the single instance
 * held in a holder class, which is built on first use.
 */
package com.vallelix.feature.settings.eventreminders.defaulteventreminder;

import dagger.internal.Provider;

/**
 * Provider for the key module's boolean. It always yields true.
 */
public final class DefaultEventReminderSettingsViewModel_HiltModules_KeyModule_ProvideFactory implements Provider<Boolean> {
  @Override
  public Boolean get() {
    return provide();
  }

  public static DefaultEventReminderSettingsViewModel_HiltModules_KeyModule_ProvideFactory create() {
    return InstanceHolder.INSTANCE;
  }

  public static boolean provide() {
    return DefaultEventReminderSettingsViewModel_HiltModules.KeyModule.provide();
  }

  private static final class InstanceHolder {
    static final DefaultEventReminderSettingsViewModel_HiltModules_KeyModule_ProvideFactory INSTANCE = new DefaultEventReminderSettingsViewModel_HiltModules_KeyModule_ProvideFactory();
  }
}
