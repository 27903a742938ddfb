package com.vallelix.feature.settings.eventreminders.eventreminder;

import androidx.lifecycle.ViewModel;

/**
 * Hilt module holder for EventReminderSettingsViewModel: BindsModule puts the view model in the view model map and
 * KeyModule marks its key as present in the key set.
 */
public final class EventReminderSettingsViewModel_HiltModules {
  private EventReminderSettingsViewModel_HiltModules() {
  }

  public abstract static class BindsModule {
    private BindsModule() {
    }

    /**
     * Binds EventReminderSettingsViewModel under the ViewModel type so it can be looked up by its class key.
     */
    public abstract ViewModel binds(EventReminderSettingsViewModel vm);
  }

  public static final class KeyModule {
    private KeyModule() {
    }

    public static boolean provide() {
      // Always true, which marks the view model's key as present in the key set.
      return true;
    }
  }
}
