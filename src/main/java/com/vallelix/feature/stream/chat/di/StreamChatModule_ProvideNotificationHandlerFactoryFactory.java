/*
 * Supplies the chat SDK's NotificationHandler by passing an Android Context, a NotificationConfig
 * and the app's StreamNotificationManager to
 * StreamChatModule.INSTANCE.provideNotificationHandlerFactory. On every get() call the three
 * providers are resolved in constructor order, then the module method runs and its result is
 * null-checked.
 */
package com.vallelix.feature.stream.chat.di;

import android.content.Context;

import com.vallelix.feature.stream.chat.notification.StreamNotificationManager;

import dagger.internal.Preconditions;
import dagger.internal.Provider;

import io.getstream.chat.android.client.notifications.handler.NotificationConfig;
import io.getstream.chat.android.client.notifications.handler.NotificationHandler;

public final class StreamChatModule_ProvideNotificationHandlerFactoryFactory implements Provider<NotificationHandler> {
  private final Provider<Context> contextProvider;

  /**
   * NotificationConfig is also a direct input to the ChatClient factory, next to the handler
   * produced here.
   */
  private final Provider<NotificationConfig> notificationConfigProvider;

  /**
   * StreamNotificationManager is the type StreamChatModule_ProvideStreamNotificationManagerFactory
   * returns from a Context and a Logger.
   */
  private final Provider<StreamNotificationManager> streamNotificationManagerProvider;

  private StreamChatModule_ProvideNotificationHandlerFactoryFactory(Provider<Context> contextProvider,
      Provider<NotificationConfig> notificationConfigProvider,
      Provider<StreamNotificationManager> streamNotificationManagerProvider) {
    this.contextProvider = contextProvider;
    this.notificationConfigProvider = notificationConfigProvider;
    this.streamNotificationManagerProvider = streamNotificationManagerProvider;
  }

  @Override
  public NotificationHandler get() {
    return provideNotificationHandlerFactory(contextProvider.get(), notificationConfigProvider.get(), streamNotificationManagerProvider.get());
  }

  public static StreamChatModule_ProvideNotificationHandlerFactoryFactory create(
      Provider<Context> contextProvider,
      Provider<NotificationConfig> notificationConfigProvider,
      Provider<StreamNotificationManager> streamNotificationManagerProvider) {
    return new StreamChatModule_ProvideNotificationHandlerFactoryFactory(contextProvider, notificationConfigProvider, streamNotificationManagerProvider);
  }

  public static NotificationHandler provideNotificationHandlerFactory(Context context,
      NotificationConfig notificationConfig,
      StreamNotificationManager streamNotificationManager) {
    // Throws NullPointerException if the module method returns null, so a null handler is never
    // passed on from this factory.
    return Preconditions.checkNotNullFromProvides(StreamChatModule.INSTANCE.provideNotificationHandlerFactory(context, notificationConfig, streamNotificationManager));
  }
}
