/*
 * Supplies MessageOptionsUiMapper objects, each built around a MessageOptionsStringProvider. That
 * string provider comes from MessageOptionsStringProvider_Factory when that factory is the
 * provider passed to create. get resolves the string provider on each call and returns a new
 * mapper.
 */
package com.vallelix.feature.options.message;

import dagger.internal.Provider;

public final class MessageOptionsUiMapper_Factory implements Provider<MessageOptionsUiMapper> {
  private final Provider<MessageOptionsStringProvider> messageOptionsStringProvider;

  private MessageOptionsUiMapper_Factory(
      Provider<MessageOptionsStringProvider> messageOptionsStringProvider) {
    this.messageOptionsStringProvider = messageOptionsStringProvider;
  }

  @Override
  public MessageOptionsUiMapper get() {
    return newInstance(messageOptionsStringProvider.get());
  }

  public static MessageOptionsUiMapper_Factory create(
      Provider<MessageOptionsStringProvider> messageOptionsStringProvider) {
    return new MessageOptionsUiMapper_Factory(messageOptionsStringProvider);
  }

  public static MessageOptionsUiMapper newInstance(
      MessageOptionsStringProvider messageOptionsStringProvider) {
    return new MessageOptionsUiMapper(messageOptionsStringProvider);
  }
}
