/*
 * get and the static provide both yield KeyModule.provide's value; create returns a single factory
 * kept in a lazily loaded holder.
 */
package com.vallelix.viewmodel.recipients;

import dagger.internal.Provider;

/**
 * Provider for the key module's boolean. It always yields true.
 */
public final class MessageRecipientsListViewModel_HiltModules_KeyModule_ProvideFactory implements Provider<Boolean> {
  @Override
  public Boolean get() {
    return provide();
  }

  public static MessageRecipientsListViewModel_HiltModules_KeyModule_ProvideFactory create() {
    return InstanceHolder.INSTANCE;
  }

  public static boolean provide() {
    return MessageRecipientsListViewModel_HiltModules.KeyModule.provide();
  }

  private static final class InstanceHolder {
    static final MessageRecipientsListViewModel_HiltModules_KeyModule_ProvideFactory INSTANCE = new MessageRecipientsListViewModel_HiltModules_KeyModule_ProvideFactory();
  }
}
