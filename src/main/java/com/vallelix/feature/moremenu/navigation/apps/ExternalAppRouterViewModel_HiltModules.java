package com.vallelix.feature.moremenu.navigation.apps;

import androidx.lifecycle.ViewModel;

/**
 * Hilt module holder for ExternalAppRouterViewModel: BindsModule puts the view model in the view model map and
 * KeyModule marks its key as present in the key set.
 */
public final class ExternalAppRouterViewModel_HiltModules {
  private ExternalAppRouterViewModel_HiltModules() {
  }

  public abstract static class BindsModule {
    private BindsModule() {
    }

    /**
     * Binds ExternalAppRouterViewModel under the ViewModel type so it can be looked up by its class key.
     */
    public abstract ViewModel binds(ExternalAppRouterViewModel vm);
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
