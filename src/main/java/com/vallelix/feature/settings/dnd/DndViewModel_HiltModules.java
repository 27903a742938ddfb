package com.vallelix.feature.settings.dnd;

import androidx.lifecycle.ViewModel;

/**
 * Hilt module holder for DndViewModel: BindsModule puts the view model in the view model map and
 * KeyModule marks its key as present in the key set.
 */
public final class DndViewModel_HiltModules {
  private DndViewModel_HiltModules() {
  }

  public abstract static class BindsModule {
    private BindsModule() {
    }

    /**
     * Binds DndViewModel under the ViewModel type so it can be looked up by its class key.
     */
    public abstract ViewModel binds(DndViewModel vm);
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
