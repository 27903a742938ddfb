package com.vallelix.feature.compose.news;

import androidx.lifecycle.ViewModel;

/**
 * Hilt module holder for ComposeNewsViewModel: BindsModule puts the view model in the view model map and
 * KeyModule marks its key as present in the key set.
 */
public final class ComposeNewsViewModel_HiltModules {
  private ComposeNewsViewModel_HiltModules() {
  }

  public abstract static class BindsModule {
    private BindsModule() {
    }

    /**
     * Binds ComposeNewsViewModel under the ViewModel type so it can be looked up by its class key.
     */
    public abstract ViewModel binds(ComposeNewsViewModel vm);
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
