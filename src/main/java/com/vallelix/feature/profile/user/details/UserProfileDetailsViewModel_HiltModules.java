package com.vallelix.feature.profile.user.details;

import androidx.lifecycle.ViewModel;

/**
 * Holds the modules that bind the ViewModel into the dependency graph.
 */
public final class UserProfileDetailsViewModel_HiltModules {
  private UserProfileDetailsViewModel_HiltModules() {
  }

  /**
   * Binds the ViewModel as a ViewModel.
   */
  public abstract static class BindsModule {
    private BindsModule() {
    }

    /**
     * Has no body; it only declares that UserProfileDetailsViewModel is served wherever a
     * ViewModel is requested.
     */
    public abstract ViewModel binds(UserProfileDetailsViewModel vm);
  }

  /**
   * Provides the key marking the ViewModel as available.
   */
  public static final class KeyModule {
    private KeyModule() {
    }

    /**
     * Returns true unconditionally; the entry's presence is what counts.
     */
    public static boolean provide() {
      return true;
    }
  }
}
