/*
 * Builds a StreamUserManager: get() pulls a ChatClient, a StreamCredentialsRepository, a
 * StreamTokenProvider and a GetStreamTokenUseCase from the four stored providers and passes them
 * to StreamChatModule.INSTANCE.provideStreamUserManager. The constructor is private, so create()
 * is the only way to obtain the factory. The static provideStreamUserManager lets callers that
 * already hold the four objects skip the providers.
 */
package com.vallelix.feature.stream.chat.di;

import com.vallelix.feature.stream.chat.auth.StreamCredentialsRepository;
import com.vallelix.feature.stream.chat.auth.StreamTokenProvider;
import com.vallelix.feature.stream.chat.usecase.GetStreamTokenUseCase;
import com.vallelix.feature.stream.chat.user.StreamUserManager;

import dagger.internal.Preconditions;
import dagger.internal.Provider;

import io.getstream.chat.android.client.ChatClient;

public final class StreamChatModule_ProvideStreamUserManagerFactory implements Provider<StreamUserManager> {
  private final Provider<ChatClient> chatClientProvider;

  private final Provider<StreamCredentialsRepository> credentialsRepositoryProvider;

  private final Provider<StreamTokenProvider> streamTokenProvider;

  private final Provider<GetStreamTokenUseCase> getStreamTokenUsecaseProvider;

  private StreamChatModule_ProvideStreamUserManagerFactory(Provider<ChatClient> chatClientProvider,
      Provider<StreamCredentialsRepository> credentialsRepositoryProvider,
      Provider<StreamTokenProvider> streamTokenProvider,
      Provider<GetStreamTokenUseCase> getStreamTokenUsecaseProvider) {
    this.chatClientProvider = chatClientProvider;
    this.credentialsRepositoryProvider = credentialsRepositoryProvider;
    this.streamTokenProvider = streamTokenProvider;
    this.getStreamTokenUsecaseProvider = getStreamTokenUsecaseProvider;
  }

  @Override
  public StreamUserManager get() {
    // Each call asks every provider again, in parameter order. Whether the four dependencies are
    // shared or new depends on how those providers are scoped, and the module method is invoked on
    // every call.
    return provideStreamUserManager(chatClientProvider.get(), credentialsRepositoryProvider.get(), streamTokenProvider.get(), getStreamTokenUsecaseProvider.get());
  }

  public static StreamChatModule_ProvideStreamUserManagerFactory create(
      Provider<ChatClient> chatClientProvider,
      Provider<StreamCredentialsRepository> credentialsRepositoryProvider,
      Provider<StreamTokenProvider> streamTokenProvider,
      Provider<GetStreamTokenUseCase> getStreamTokenUsecaseProvider) {
    return new StreamChatModule_ProvideStreamUserManagerFactory(chatClientProvider, credentialsRepositoryProvider, streamTokenProvider, getStreamTokenUsecaseProvider);
  }

  public static StreamUserManager provideStreamUserManager(ChatClient chatClient,
      StreamCredentialsRepository credentialsRepository, StreamTokenProvider streamTokenProvider,
      GetStreamTokenUseCase getStreamTokenUsecase) {
    // checkNotNullFromProvides throws a NullPointerException if the module method returns null, so
    // a caller never receives a null manager.
    return Preconditions.checkNotNullFromProvides(StreamChatModule.INSTANCE.provideStreamUserManager(chatClient, credentialsRepository, streamTokenProvider, getStreamTokenUsecase));
  }
}
