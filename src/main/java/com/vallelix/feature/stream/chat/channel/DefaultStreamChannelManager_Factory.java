/*
 * Builds DefaultStreamChannelManager objects from the chat SDK's ChatClient, a network repository,
 * a use case that looks up users by their ids, and a logger. get() resolves the four providers in
 * that order and passes the results to newInstance, which calls the constructor, so every get()
 * call makes a new manager.
 */
package com.vallelix.feature.stream.chat.channel;

import com.vallelix.feature.stream.chat.usecase.GetUsersByIdsUseCase;
import com.vallelix.storage.repository.network.NetworkRepositoryCo;
import com.vallelix.util.Logger;

import dagger.internal.Provider;

import io.getstream.chat.android.client.ChatClient;

public final class DefaultStreamChannelManager_Factory implements Provider<DefaultStreamChannelManager> {
  /**
   * Each dependency is held as a provider rather than an instance, so nothing, the ChatClient
   * included, is obtained until get() runs.
   */
  private final Provider<ChatClient> chatClientProvider;

  private final Provider<NetworkRepositoryCo> networkRepositoryProvider;

  private final Provider<GetUsersByIdsUseCase> getUsersByIdsUseCaseProvider;

  private final Provider<Logger> loggerProvider;

  private DefaultStreamChannelManager_Factory(Provider<ChatClient> chatClientProvider,
      Provider<NetworkRepositoryCo> networkRepositoryProvider,
      Provider<GetUsersByIdsUseCase> getUsersByIdsUseCaseProvider,
      Provider<Logger> loggerProvider) {
    this.chatClientProvider = chatClientProvider;
    this.networkRepositoryProvider = networkRepositoryProvider;
    this.getUsersByIdsUseCaseProvider = getUsersByIdsUseCaseProvider;
    this.loggerProvider = loggerProvider;
  }

  @Override
  public DefaultStreamChannelManager get() {
    return newInstance(chatClientProvider.get(), networkRepositoryProvider.get(), getUsersByIdsUseCaseProvider.get(), loggerProvider.get());
  }

  public static DefaultStreamChannelManager_Factory create(
      Provider<ChatClient> chatClientProvider,
      Provider<NetworkRepositoryCo> networkRepositoryProvider,
      Provider<GetUsersByIdsUseCase> getUsersByIdsUseCaseProvider,
      Provider<Logger> loggerProvider) {
    return new DefaultStreamChannelManager_Factory(chatClientProvider, networkRepositoryProvider, getUsersByIdsUseCaseProvider, loggerProvider);
  }

  /**
   * The same four inputs, with the same types, feed
   * StreamChatModule_ProvideStreamChannelManagerFactory, which returns the StreamChannelManager
   * type through the module instead.
   */
  public static DefaultStreamChannelManager newInstance(ChatClient chatClient,
      NetworkRepositoryCo networkRepository, GetUsersByIdsUseCase getUsersByIdsUseCase,
      Logger logger) {
    return new DefaultStreamChannelManager(chatClient, networkRepository, getUsersByIdsUseCase, logger);
  }
}
