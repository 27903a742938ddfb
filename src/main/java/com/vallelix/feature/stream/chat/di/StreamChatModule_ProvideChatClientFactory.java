/*
 * Supplies the chat SDK's ChatClient by passing six values to
 * StreamChatModule.INSTANCE.provideChatClient: an Android Context, the offline and state plugin
 * factories, a notification config, a notification handler and the API key string. The last five
 * types are what other StreamChatModule factories in this package return. Among them, the handler
 * factory itself takes a NotificationConfig, and the config factory takes a StreamTokenProvider.
 */
package com.vallelix.feature.stream.chat.di;

import android.content.Context;

import dagger.internal.Preconditions;
import dagger.internal.Provider;

import io.getstream.chat.android.client.ChatClient;
import io.getstream.chat.android.client.notifications.handler.NotificationConfig;
import io.getstream.chat.android.client.notifications.handler.NotificationHandler;
import io.getstream.chat.android.offline.plugin.factory.StreamOfflinePluginFactory;
import io.getstream.chat.android.state.plugin.factory.StreamStatePluginFactory;

public final class StreamChatModule_ProvideChatClientFactory implements Provider<ChatClient> {
  private final Provider<Context> contextProvider;

  private final Provider<StreamOfflinePluginFactory> offlinePluginFactoryProvider;

  private final Provider<StreamStatePluginFactory> statePluginFactoryProvider;

  private final Provider<NotificationConfig> notificationConfigProvider;

  private final Provider<NotificationHandler> notificationHandlerProvider;

  /**
   * Typed only as String, so the type alone does not set it apart from any other String binding;
   * its value is passed last to provideChatClient as streamApiKey.
   */
  private final Provider<String> streamApiKeyProvider;

  private StreamChatModule_ProvideChatClientFactory(Provider<Context> contextProvider,
      Provider<StreamOfflinePluginFactory> offlinePluginFactoryProvider,
      Provider<StreamStatePluginFactory> statePluginFactoryProvider,
      Provider<NotificationConfig> notificationConfigProvider,
      Provider<NotificationHandler> notificationHandlerProvider,
      Provider<String> streamApiKeyProvider) {
    this.contextProvider = contextProvider;
    this.offlinePluginFactoryProvider = offlinePluginFactoryProvider;
    this.statePluginFactoryProvider = statePluginFactoryProvider;
    this.notificationConfigProvider = notificationConfigProvider;
    this.notificationHandlerProvider = notificationHandlerProvider;
    this.streamApiKeyProvider = streamApiKeyProvider;
  }

  @Override
  public ChatClient get() {
    // All six providers are resolved on each call, in constructor order, before the module method
    // runs; if any of them throws, no ChatClient is built.
    return provideChatClient(contextProvider.get(), offlinePluginFactoryProvider.get(), statePluginFactoryProvider.get(), notificationConfigProvider.get(), notificationHandlerProvider.get(), streamApiKeyProvider.get());
  }

  public static StreamChatModule_ProvideChatClientFactory create(Provider<Context> contextProvider,
      Provider<StreamOfflinePluginFactory> offlinePluginFactoryProvider,
      Provider<StreamStatePluginFactory> statePluginFactoryProvider,
      Provider<NotificationConfig> notificationConfigProvider,
      Provider<NotificationHandler> notificationHandlerProvider,
      Provider<String> streamApiKeyProvider) {
    return new StreamChatModule_ProvideChatClientFactory(contextProvider, offlinePluginFactoryProvider, statePluginFactoryProvider, notificationConfigProvider, notificationHandlerProvider, streamApiKeyProvider);
  }

  public static ChatClient provideChatClient(Context context,
      StreamOfflinePluginFactory offlinePluginFactory,
      StreamStatePluginFactory statePluginFactory, NotificationConfig notificationConfig,
      NotificationHandler notificationHandler, String streamApiKey) {
    // A null result from the module method fails here with a NullPointerException instead of
    // reaching code that uses the ChatClient.
    return Preconditions.checkNotNullFromProvides(StreamChatModule.INSTANCE.provideChatClient(context, offlinePluginFactory, statePluginFactory, notificationConfig, notificationHandler, streamApiKey));
  }
}
