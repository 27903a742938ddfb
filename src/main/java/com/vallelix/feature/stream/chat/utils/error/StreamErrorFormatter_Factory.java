/*
 * Builds StreamErrorFormatter objects for Dagger from a Context provider. create stores the
 * provider, get resolves it on every call, and newInstance passes the Context to the constructor.
 */
package com.vallelix.feature.stream.chat.utils.error;

import android.content.Context;

import dagger.internal.Provider;

public final class StreamErrorFormatter_Factory implements Provider<StreamErrorFormatter> {
  private final Provider<Context> contextProvider;

  private StreamErrorFormatter_Factory(Provider<Context> contextProvider) {
    this.contextProvider = contextProvider;
  }

  @Override
  public StreamErrorFormatter get() {
    return newInstance(contextProvider.get());
  }

  public static StreamErrorFormatter_Factory create(Provider<Context> contextProvider) {
    return new StreamErrorFormatter_Factory(contextProvider);
  }

  /**
   * Constructs a formatter directly from a Context that is already at hand, with no provider
   * lookup.
   */
  public static StreamErrorFormatter newInstance(Context context) {
    return new StreamErrorFormatter(context);
  }
}
