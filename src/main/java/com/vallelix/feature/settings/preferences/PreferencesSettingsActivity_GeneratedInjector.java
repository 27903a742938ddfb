/*
 * Declares the component hook that injects fields into a PreferencesSettingsActivity.
 */
package com.vallelix.feature.settings.preferences;

public interface PreferencesSettingsActivity_GeneratedInjector {
  void injectPreferencesSettingsActivity(
      PreferencesSettingsActivity preferencesSettingsActivity);
}
