/*
 * Groups two nested holders for FeedScreenViewModel: BindsModule declares it as a ViewModel, and
 * KeyModule supplies a constant true. Every constructor here is private, so none of these classes
 * can be created from outside.
 */
package com.vallelix.feature.feed;

import androidx.lifecycle.ViewModel;

public final class FeedScreenViewModel_HiltModules {
  private FeedScreenViewModel_HiltModules() {
  }

  public abstract static class BindsModule {
    private BindsModule() {
    }

    public abstract ViewModel binds(FeedScreenViewModel vm);
  }

  public static final class KeyModule {
    private KeyModule() {
    }

    public static boolean provide() {
      return true;
    }
  }
}
