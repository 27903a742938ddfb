/*
 * Groups the two Hilt modules for PreferencesSettingsViewModel: BindsModule binds the view model
 * as a ViewModel, and KeyModule's provide always returns true.
 */
package com.vallelix.feature.settings.preferences;

import androidx.lifecycle.ViewModel;

public final class PreferencesSettingsViewModel_HiltModules {
  private PreferencesSettingsViewModel_HiltModules() {
  }

  public abstract static class BindsModule {
    private BindsModule() {
    }

    public abstract ViewModel binds(PreferencesSettingsViewModel vm);
  }

  public static final class KeyModule {
    private KeyModule() {
    }

    public static boolean provide() {
      return true;
    }
  }
}
