/*
 * Groups two module holders for MainTopBarViewModel: BindsModule exposes it under the ViewModel
 * type, and KeyModule supplies a constant true.
 */
package com.vallelix.feature.main.topbar;

import androidx.lifecycle.ViewModel;

public final class MainTopBarViewModel_HiltModules {
  private MainTopBarViewModel_HiltModules() {
  }

  public abstract static class BindsModule {
    private BindsModule() {
    }

    public abstract ViewModel binds(MainTopBarViewModel vm);
  }

  public static final class KeyModule {
    private KeyModule() {
    }

    public static boolean provide() {
      return true;
    }
  }
}
