package com.vallelix.feature.featureannouncements.newfeatures;

import androidx.lifecycle.ViewModel;

/**
 * Hilt module holder for NewFeaturesViewModel: BindsModule puts the view model in the view model map and
 * KeyModule marks its key as present in the key set.
 */
public final class NewFeaturesViewModel_HiltModules {
  private NewFeaturesViewModel_HiltModules() {
  }

  public abstract static class BindsModule {
    private BindsModule() {
    }

    /**
     * Binds NewFeaturesViewModel under the ViewModel type so it can be looked up by its class key.
     */
    public abstract ViewModel binds(NewFeaturesViewModel vm);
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
