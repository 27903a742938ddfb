/*
 * Supplies a StreamChannelManager through StreamChatModule.INSTANCE.provideStreamChannelManager
 * from a ChatClient, a network repository, a user-lookup use case and a logger. It takes the same
 * four inputs as DefaultStreamChannelManager_Factory, but returns the StreamChannelManager type
 * and lets the module choose which object to build. Every get() resolves all four providers in
 * order and calls the module method again.
 */
package com.vallelix.feature.stream.chat.di;

import com.vallelix.feature.stream.chat.channel.StreamChannelManager;
import com.vallelix.feature.stream.chat.usecase.GetUsersByIdsUseCase;
import com.vallelix.storage.repository.network.NetworkRepositoryCo;
import com.vallelix.util.Logger;

import dagger.internal.Preconditions;
import dagger.internal.Provider;

import io.getstream.chat.android.client.ChatClient;

public final class StreamChatModule_ProvideStreamChannelManagerFactory implements Provider<StreamChannelManager> {
  /**
   * The ChatClient is first obtained when get() runs; the ChatClient factory in this package needs
   * six inputs of its own to build one.
   */
  private final Provider<ChatClient> chatClientProvider;

  private final Provider<NetworkRepositoryCo> networkRepositoryProvider;

  private final Provider<GetUsersByIdsUseCase> getUsersByIdsUseCaseProvider;

  private final Provider<Logger> loggerProvider;

  private StreamChatModule_ProvideStreamChannelManagerFactory(Provider<ChatClient> chatClientProvider,
      Provider<NetworkRepositoryCo> networkRepositoryProvider,
      Provider<GetUsersByIdsUseCase> getUsersByIdsUseCaseProvider,
      Provider<Logger> loggerProvider) {
    this.chatClientProvider = chatClientProvider;
    this.networkRepositoryProvider = networkRepositoryProvider;
    this.getUsersByIdsUseCaseProvider = getUsersByIdsUseCaseProvider;
    this.loggerProvider = loggerProvider;
  }

  @Override
  public StreamChannelManager get() {
    return provideStreamChannelManager(chatClientProvider.get(), networkRepositoryProvider.get(), getUsersByIdsUseCaseProvider.get(), loggerProvider.get());
  }

  public static StreamChatModule_ProvideStreamChannelManagerFactory create(
      Provider<ChatClient> chatClientProvider,
      Provider<NetworkRepositoryCo> networkRepositoryProvider,
      Provider<GetUsersByIdsUseCase> getUsersByIdsUseCaseProvider,
      Provider<Logger> loggerProvider) {
    return new StreamChatModule_ProvideStreamChannelManagerFactory(chatClientProvider, networkRepositoryProvider, getUsersByIdsUseCaseProvider, loggerProvider);
  }

  public static StreamChannelManager provideStreamChannelManager(ChatClient chatClient,
      NetworkRepositoryCo networkRepository, GetUsersByIdsUseCase getUsersByIdsUseCase,
      Logger logger) {
    // Throws NullPointerException if the module returns null, so an injected StreamChannelManager
    // is never null.
    return Preconditions.checkNotNullFromProvides(StreamChatModule.INSTANCE.provideStreamChannelManager(chatClient, networkRepository, getUsersByIdsUseCase, logger));
  }
}
