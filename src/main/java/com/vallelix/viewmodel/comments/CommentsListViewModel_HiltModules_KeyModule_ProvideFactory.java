/*
 * Dagger provider for the comments list key flag. get() and the static provide() both delegate to
 * KeyModule.provide(), and create() reuses one shared instance.
 */
package com.vallelix.viewmodel.comments;

import dagger.internal.Provider;

/**
 * Provider for the key module's boolean. It always yields true.
 */
public final class CommentsListViewModel_HiltModules_KeyModule_ProvideFactory implements Provider<Boolean> {
  @Override
  public Boolean get() {
    return provide();
  }

  public static CommentsListViewModel_HiltModules_KeyModule_ProvideFactory create() {
    return InstanceHolder.INSTANCE;
  }

  public static boolean provide() {
    return CommentsListViewModel_HiltModules.KeyModule.provide();
  }

  private static final class InstanceHolder {
    /**
     * Initialized once, the first time create() loads this holder class, so every caller gets the
     * same object.
     */
    static final CommentsListViewModel_HiltModules_KeyModule_ProvideFactory INSTANCE = new CommentsListViewModel_HiltModules_KeyModule_ProvideFactory();
  }
}
