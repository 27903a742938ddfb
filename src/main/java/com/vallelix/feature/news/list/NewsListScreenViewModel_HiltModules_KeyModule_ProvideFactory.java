/*
 * Supplies Boolean true as a Provider by delegating to KeyModule.provide. create always returns
 * one shared instance kept in a nested holder class.
 */
package com.vallelix.feature.news.list;

import dagger.internal.Provider;

public final class NewsListScreenViewModel_HiltModules_KeyModule_ProvideFactory implements Provider<Boolean> {
  @Override
  public Boolean get() {
    return provide();
  }

  public static NewsListScreenViewModel_HiltModules_KeyModule_ProvideFactory create() {
    return InstanceHolder.INSTANCE;
  }

  public static boolean provide() {
    return NewsListScreenViewModel_HiltModules.KeyModule.provide();
  }

  /**
   * The JVM initializes this holder once, the first time create reads INSTANCE.
   */
  private static final class InstanceHolder {
    static final NewsListScreenViewModel_HiltModules_KeyModule_ProvideFactory INSTANCE = new NewsListScreenViewModel_HiltModules_KeyModule_ProvideFactory();
  }
}
