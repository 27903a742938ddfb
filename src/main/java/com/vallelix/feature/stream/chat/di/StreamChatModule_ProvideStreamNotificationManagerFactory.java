/*
 * Supplies the app's StreamNotificationManager from an Android Context and a Logger through
 * StreamChatModule.INSTANCE; each get() resolves both providers and calls the module method again.
 */
package com.vallelix.feature.stream.chat.di;

import android.content.Context;

import com.vallelix.feature.stream.chat.notification.StreamNotificationManager;
import com.vallelix.util.Logger;

import dagger.internal.Preconditions;
import dagger.internal.Provider;

public final class StreamChatModule_ProvideStreamNotificationManagerFactory implements Provider<StreamNotificationManager> {
  private final Provider<Context> contextProvider;

  private final Provider<Logger> loggerProvider;

  private StreamChatModule_ProvideStreamNotificationManagerFactory(Provider<Context> contextProvider,
      Provider<Logger> loggerProvider) {
    this.contextProvider = contextProvider;
    this.loggerProvider = loggerProvider;
  }

  @Override
  public StreamNotificationManager get() {
    // Context is resolved before Logger, matching the module method's parameter order.
    return provideStreamNotificationManager(contextProvider.get(), loggerProvider.get());
  }

  public static StreamChatModule_ProvideStreamNotificationManagerFactory create(
      Provider<Context> contextProvider, Provider<Logger> loggerProvider) {
    return new StreamChatModule_ProvideStreamNotificationManagerFactory(contextProvider, loggerProvider);
  }

  public static StreamNotificationManager provideStreamNotificationManager(Context context,
      Logger logger) {
    // A null manager throws NullPointerException; the result is the StreamNotificationManager
    // input of the notification-handler factory.
    return Preconditions.checkNotNullFromProvides(StreamChatModule.INSTANCE.provideStreamNotificationManager(context, logger));
  }
}
