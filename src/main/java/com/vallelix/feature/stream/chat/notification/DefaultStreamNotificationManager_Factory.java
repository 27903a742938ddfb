/*
 * Creates a DefaultStreamNotificationManager from an Android Context and a Logger. get() resolves
 * both through the stored providers and delegates to newInstance, which calls the constructor
 * directly.
 */
package com.vallelix.feature.stream.chat.notification;

import android.content.Context;

import com.vallelix.util.Logger;

import dagger.internal.Provider;

public final class DefaultStreamNotificationManager_Factory implements Provider<DefaultStreamNotificationManager> {
  private final Provider<Context> contextProvider;

  private final Provider<Logger> loggerProvider;

  private DefaultStreamNotificationManager_Factory(Provider<Context> contextProvider,
      Provider<Logger> loggerProvider) {
    this.contextProvider = contextProvider;
    this.loggerProvider = loggerProvider;
  }

  @Override
  public DefaultStreamNotificationManager get() {
    // Every call builds a fresh manager with new, so any sharing of a single instance has to come
    // from whatever wraps this factory.
    return newInstance(contextProvider.get(), loggerProvider.get());
  }

  public static DefaultStreamNotificationManager_Factory create(Provider<Context> contextProvider,
      Provider<Logger> loggerProvider) {
    return new DefaultStreamNotificationManager_Factory(contextProvider, loggerProvider);
  }

  public static DefaultStreamNotificationManager newInstance(Context context, Logger logger) {
    return new DefaultStreamNotificationManager(context, logger);
  }
}
