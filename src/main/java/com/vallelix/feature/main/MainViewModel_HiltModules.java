/*
 * Groups two holders for MainViewModel that cannot be instantiated: KeyModule's provide() always
 * returns true, and BindsModule declares binds(), which exposes a MainViewModel as an androidx
 * ViewModel.
 */
package com.vallelix.feature.main;

import androidx.lifecycle.ViewModel;

public final class MainViewModel_HiltModules {
  private MainViewModel_HiltModules() {
  }

  public static final class KeyModule {
    private KeyModule() {
    }

    public static boolean provide() {
      return true;
    }
  }

  public abstract static class BindsModule {
    private BindsModule() {
    }

    public abstract ViewModel binds(MainViewModel viewModel);
  }
}
