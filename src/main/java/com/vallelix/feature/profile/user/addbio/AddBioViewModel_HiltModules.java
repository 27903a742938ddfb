package com.vallelix.feature.profile.user.addbio;

import androidx.lifecycle.ViewModel;

/**
 * Holds the modules that bind the ViewModel into the dependency graph.
 */
public final class AddBioViewModel_HiltModules {
  private AddBioViewModel_HiltModules() {
  }

  /**
   * Binds the ViewModel as a ViewModel.
   */
  public abstract static class BindsModule {
    private BindsModule() {
    }

    /**
     * Has no body; it only declares that AddBioViewModel is served wherever a ViewModel is
     * requested.
     */
    public abstract ViewModel binds(AddBioViewModel vm);
  }

  /**
   * Provides the key marking the ViewModel as available.
   */
  public static final class KeyModule {
    private KeyModule() {
    }

    /**
     * Always true; the entry's presence is what counts.
     */
    public static boolean provide() {
      return true;
    }
  }
}
