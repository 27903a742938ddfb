package com.vallelix.viewmodel.featured;

import androidx.lifecycle.ViewModel;

/**
 * Hilt module holder for FeaturedViewModelCo: BindsModule puts the view model in the view model map and
 * KeyModule marks its key as present in the key set.
 */
public final class FeaturedViewModelCo_HiltModules {
  private FeaturedViewModelCo_HiltModules() {
  }

  public abstract static class BindsModule {
    private BindsModule() {
    }

    /**
     * Binds FeaturedViewModelCo under the ViewModel type so it can be looked up by its class key.
     */
    public abstract ViewModel binds(FeaturedViewModelCo vm);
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
