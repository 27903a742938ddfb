/*
 * Wraps MessageOptionsViewModel_HiltModules.KeyModule.provide as a provider through one shared
 * instance. get, the static provide and the module method all return the same constant.
 */
package com.vallelix.feature.options.message;

import dagger.internal.Provider;

/**
 * Provider for the key module's boolean. It always yields true.
 */
public final class MessageOptionsViewModel_HiltModules_KeyModule_ProvideFactory implements Provider<Boolean> {
  @Override
  public Boolean get() {
    return provide();
  }

  public static MessageOptionsViewModel_HiltModules_KeyModule_ProvideFactory create() {
    // The holder class is initialized on first access, so the single instance is created lazily
    // without locking.
    return InstanceHolder.INSTANCE;
  }

  public static boolean provide() {
    return MessageOptionsViewModel_HiltModules.KeyModule.provide();
  }

  private static final class InstanceHolder {
    static final MessageOptionsViewModel_HiltModules_KeyModule_ProvideFactory INSTANCE = new MessageOptionsViewModel_HiltModules_KeyModule_ProvideFactory();
  }
}
