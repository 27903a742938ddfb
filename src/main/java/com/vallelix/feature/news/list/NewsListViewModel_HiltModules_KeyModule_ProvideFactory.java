/*
 * Stateless factory for the key module's flag. create returns one shared instance, held in a
 * nested class and loaded on first use, and get boxes the result of the static provide.
 */
package com.vallelix.feature.news.list;

import dagger.internal.Provider;

/**
 * Provider for the key module's boolean. It always yields true.
 */
public final class NewsListViewModel_HiltModules_KeyModule_ProvideFactory implements Provider<Boolean> {
  @Override
  public Boolean get() {
    return provide();
  }

  public static NewsListViewModel_HiltModules_KeyModule_ProvideFactory create() {
    return InstanceHolder.INSTANCE;
  }

  public static boolean provide() {
    return NewsListViewModel_HiltModules.KeyModule.provide();
  }

  private static final class InstanceHolder {
    static final NewsListViewModel_HiltModules_KeyModule_ProvideFactory INSTANCE = new NewsListViewModel_HiltModules_KeyModule_ProvideFactory();
  }
}
