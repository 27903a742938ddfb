/*
 * Builds a DateUtil from a context and a logger that come from two providers; create wraps the
 * providers, and newInstance does the construction, so callers holding the values can skip the
 * providers.
 */
package com.vallelix.util;

import android.content.Context;

import dagger.internal.Provider;

public final class DateUtil_Factory implements Provider<DateUtil> {
  private final Provider<Context> contextProvider;

  private final Provider<Logger> loggerProvider;

  private DateUtil_Factory(Provider<Context> contextProvider, Provider<Logger> loggerProvider) {
    this.contextProvider = contextProvider;
    this.loggerProvider = loggerProvider;
  }

  @Override
  public DateUtil get() {
    // Both providers are read again and a new DateUtil is made on every call.
    return newInstance(contextProvider.get(), loggerProvider.get());
  }

  public static DateUtil_Factory create(Provider<Context> contextProvider,
      Provider<Logger> loggerProvider) {
    return new DateUtil_Factory(contextProvider, loggerProvider);
  }

  public static DateUtil newInstance(Context context, Logger logger) {
    return new DateUtil(context, logger);
  }
}
