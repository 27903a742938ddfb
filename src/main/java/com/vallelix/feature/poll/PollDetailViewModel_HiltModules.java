package com.vallelix.feature.poll;

import androidx.lifecycle.ViewModel;

/**
 * Hilt module holder for PollDetailViewModel: BindsModule puts the view model in the view model map and
 * KeyModule marks its key as present in the key set.
 */
public final class PollDetailViewModel_HiltModules {
  private PollDetailViewModel_HiltModules() {
  }

  public abstract static class BindsModule {
    private BindsModule() {
    }

    /**
     * Binds PollDetailViewModel under the ViewModel type so it can be looked up by its class key.
     */
    public abstract ViewModel binds(PollDetailViewModel vm);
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
