package com.vallelix.viewmodel.update;

import androidx.lifecycle.ViewModel;

/**
 * Hilt module holder for UpdateDetailViewModel: BindsModule puts the view model in the view model map and
 * KeyModule marks its key as present in the key set.
 */
public final class UpdateDetailViewModel_HiltModules {
  private UpdateDetailViewModel_HiltModules() {
  }

  public abstract static class BindsModule {
    private BindsModule() {
    }

    /**
     * Binds UpdateDetailViewModel under the ViewModel type so it can be looked up by its class key.
     */
    public abstract ViewModel binds(UpdateDetailViewModel vm);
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
