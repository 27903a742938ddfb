/*
 * Supplies the chat SDK's NotificationConfig, built by StreamChatModule.INSTANCE from a
 * StreamTokenProvider; each get() resolves the token provider first and then calls the module
 * method.
 */
package com.vallelix.feature.stream.chat.di;

import com.vallelix.feature.stream.chat.auth.StreamTokenProvider;

import dagger.internal.Preconditions;
import dagger.internal.Provider;

import io.getstream.chat.android.client.notifications.handler.NotificationConfig;

public final class StreamChatModule_ProvideNotificationConfigFactory implements Provider<NotificationConfig> {
  private final Provider<StreamTokenProvider> streamTokenProvider;

  private StreamChatModule_ProvideNotificationConfigFactory(
      Provider<StreamTokenProvider> streamTokenProvider) {
    this.streamTokenProvider = streamTokenProvider;
  }

  @Override
  public NotificationConfig get() {
    return provideNotificationConfig(streamTokenProvider.get());
  }

  public static StreamChatModule_ProvideNotificationConfigFactory create(
      Provider<StreamTokenProvider> streamTokenProvider) {
    return new StreamChatModule_ProvideNotificationConfigFactory(streamTokenProvider);
  }

  /**
   * The null check turns a missing config into a NullPointerException at injection time; this
   * config type is an input to both the notification-handler factory and the ChatClient factory
   * here.
   */
  public static NotificationConfig provideNotificationConfig(
      StreamTokenProvider streamTokenProvider) {
    return Preconditions.checkNotNullFromProvides(StreamChatModule.INSTANCE.provideNotificationConfig(streamTokenProvider));
  }
}
