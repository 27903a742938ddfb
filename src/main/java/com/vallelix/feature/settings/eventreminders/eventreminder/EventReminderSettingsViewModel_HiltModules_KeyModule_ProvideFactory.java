/*
 * Exposes the event reminder view model's key-set flag as a Provider. Both get and the static
 * provide return KeyModule.provide, which is always true. create returns one shared instance held
 * in a holder class that is initialized on first use.
 */
package com.vallelix.feature.settings.eventreminders.eventreminder;

import dagger.internal.Provider;

/**
 * Provider for the key module's boolean. It always yields true.
 */
public final class EventReminderSettingsViewModel_HiltModules_KeyModule_ProvideFactory implements Provider<Boolean> {
  @Override
  public Boolean get() {
    return provide();
  }

  public static EventReminderSettingsViewModel_HiltModules_KeyModule_ProvideFactory create() {
    return InstanceHolder.INSTANCE;
  }

  public static boolean provide() {
    return EventReminderSettingsViewModel_HiltModules.KeyModule.provide();
  }

  private static final class InstanceHolder {
    static final EventReminderSettingsViewModel_HiltModules_KeyModule_ProvideFactory INSTANCE = new EventReminderSettingsViewModel_HiltModules_KeyModule_ProvideFactory();
  }
}
