/*
 * Groups two nested holders for NewsListScreenViewModel: BindsModule declares the view model as a
 * ViewModel binding, and KeyModule supplies a constant true.
 */
package com.vallelix.feature.news.list;

import androidx.lifecycle.ViewModel;

public final class NewsListScreenViewModel_HiltModules {
  private NewsListScreenViewModel_HiltModules() {}

  public abstract static class BindsModule {
    private BindsModule() {}

    public abstract ViewModel binds(NewsListScreenViewModel vm);
  }

  public static final class KeyModule {
    private KeyModule() {}

    public static boolean provide() {
      return true;
    }
  }
}
