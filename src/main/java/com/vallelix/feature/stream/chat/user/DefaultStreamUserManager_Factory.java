/*
 * Supplies DefaultStreamUserManager objects to Dagger from four injected providers: a ChatClient,
 * a StreamCredentialsRepository, a StreamTokenProvider and a GetStreamTokenUseCase. The graph
 * builds the factory through create. Each get call then pulls one value from every provider and
 * hands them to newInstance, which calls the manager's constructor with the arguments in the same
 * order.
 */
package com.vallelix.feature.stream.chat.user;

import com.vallelix.feature.stream.chat.auth.StreamCredentialsRepository;
import com.vallelix.feature.stream.chat.auth.StreamTokenProvider;
import com.vallelix.feature.stream.chat.usecase.GetStreamTokenUseCase;

import dagger.internal.Provider;

import io.getstream.chat.android.client.ChatClient;

public final class DefaultStreamUserManager_Factory implements Provider<DefaultStreamUserManager> {
  private final Provider<ChatClient> chatClientProvider;

  private final Provider<StreamCredentialsRepository> credentialsRepositoryProvider;

  private final Provider<StreamTokenProvider> streamTokenProvider;

  private final Provider<GetStreamTokenUseCase> getStreamTokenUsecaseProvider;

  /**
   * Private, so instances come only from create. It only stores the four providers and resolves
   * none of them, so building the factory triggers no dependency lookup.
   */
  private DefaultStreamUserManager_Factory(Provider<ChatClient> chatClientProvider,
      Provider<StreamCredentialsRepository> credentialsRepositoryProvider,
      Provider<StreamTokenProvider> streamTokenProvider,
      Provider<GetStreamTokenUseCase> getStreamTokenUsecaseProvider) {
    this.chatClientProvider = chatClientProvider;
    this.credentialsRepositoryProvider = credentialsRepositoryProvider;
    this.streamTokenProvider = streamTokenProvider;
    this.getStreamTokenUsecaseProvider = getStreamTokenUsecaseProvider;
  }

  @Override
  public DefaultStreamUserManager get() {
    // Resolves all four providers and builds a new manager on every call. Whether the ChatClient
    // and the other dependencies are shared depends on how their own providers are bound, not on
    // this factory.
    return newInstance(chatClientProvider.get(), credentialsRepositoryProvider.get(), streamTokenProvider.get(), getStreamTokenUsecaseProvider.get());
  }

  public static DefaultStreamUserManager_Factory create(
      Provider<ChatClient> chatClientProvider,
      Provider<StreamCredentialsRepository> credentialsRepositoryProvider,
      Provider<StreamTokenProvider> streamTokenProvider,
      Provider<GetStreamTokenUseCase> getStreamTokenUsecaseProvider) {
    return new DefaultStreamUserManager_Factory(chatClientProvider, credentialsRepositoryProvider, streamTokenProvider, getStreamTokenUsecaseProvider);
  }

  public static DefaultStreamUserManager newInstance(ChatClient chatClient,
      StreamCredentialsRepository credentialsRepository, StreamTokenProvider streamTokenProvider,
      GetStreamTokenUseCase getStreamTokenUsecase) {
    return new DefaultStreamUserManager(chatClient, credentialsRepository, streamTokenProvider, getStreamTokenUsecase);
  }
}
