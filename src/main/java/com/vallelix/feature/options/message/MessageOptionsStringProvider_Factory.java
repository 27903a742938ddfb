/*
 * Supplies MessageOptionsStringProvider objects, each wrapping a Context fetched from the stored
 * provider when get runs. It follows the same pattern as the group-options string provider
 * factory, for message options.
 */
package com.vallelix.feature.options.message;

import android.content.Context;

import dagger.internal.Provider;

public final class MessageOptionsStringProvider_Factory implements Provider<MessageOptionsStringProvider> {
  private final Provider<Context> contextProvider;

  private MessageOptionsStringProvider_Factory(Provider<Context> contextProvider) {
    this.contextProvider = contextProvider;
  }

  @Override
  public MessageOptionsStringProvider get() {
    return newInstance(contextProvider.get());
  }

  public static MessageOptionsStringProvider_Factory create(Provider<Context> contextProvider) {
    return new MessageOptionsStringProvider_Factory(contextProvider);
  }

  public static MessageOptionsStringProvider newInstance(Context context) {
    return new MessageOptionsStringProvider(context);
  }
}
