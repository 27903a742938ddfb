package com.vallelix.feature.compose.event;

import androidx.lifecycle.ViewModel;

/**
 * Hilt module holder for ComposeEventViewModel: BindsModule puts the view model in the view model map and
 * KeyModule marks its key as present in the key set.
 */
public final class ComposeEventViewModel_HiltModules {
  private ComposeEventViewModel_HiltModules() {
  }

  public abstract static class BindsModule {
    private BindsModule() {
    }

    /**
     * Binds ComposeEventViewModel under the ViewModel type so it can be looked up by its class key.
     */
    public abstract ViewModel binds(ComposeEventViewModel vm);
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
