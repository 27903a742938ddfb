/*
 * Builds StreamErrorLogger objects for Dagger from a Logger provider. get resolves the provider
 * anew on each call and forwards the Logger through newInstance to the constructor.
 */
package com.vallelix.feature.stream.chat.utils.error;

import com.vallelix.util.Logger;

import dagger.internal.Provider;

public final class StreamErrorLogger_Factory implements Provider<StreamErrorLogger> {
  private final Provider<Logger> loggerProvider;

  private StreamErrorLogger_Factory(Provider<Logger> loggerProvider) {
    this.loggerProvider = loggerProvider;
  }

  @Override
  public StreamErrorLogger get() {
    return newInstance(loggerProvider.get());
  }

  public static StreamErrorLogger_Factory create(Provider<Logger> loggerProvider) {
    return new StreamErrorLogger_Factory(loggerProvider);
  }

  /**
   * Direct construction path that skips the provider lookup.
   */
  public static StreamErrorLogger newInstance(Logger logger) {
    return new StreamErrorLogger(logger);
  }
}
