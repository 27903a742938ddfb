package com.vallelix.feature.settings.notification.group;

import androidx.lifecycle.ViewModel;

/**
 * Hilt module holder for GroupNotificationSettingsViewModel: BindsModule puts the view model in the view model map and
 * KeyModule marks its key as present in the key set.
 */
public final class GroupNotificationSettingsViewModel_HiltModules {
  private GroupNotificationSettingsViewModel_HiltModules() {
  }

  public abstract static class BindsModule {
    private BindsModule() {
    }

    /**
     * Binds GroupNotificationSettingsViewModel under the ViewModel type so it can be looked up by its class key.
     */
    public abstract ViewModel binds(GroupNotificationSettingsViewModel vm);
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
