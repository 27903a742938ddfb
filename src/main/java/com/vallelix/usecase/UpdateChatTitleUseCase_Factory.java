/*
 * Builds UpdateChatTitleUseCase instances for Dagger from three providers: a chat web service, the
 * chat repository and a coroutine dispatcher. create wraps the providers, and get resolves each
 * one and passes the results to newInstance, which calls the constructor.
 */
package com.vallelix.usecase;

import com.vallelix.api.webservice.ChatService;
import com.vallelix.storage.repository.ChatRepository;

import dagger.internal.Provider;

import kotlinx.coroutines.CoroutineDispatcher;

public final class UpdateChatTitleUseCase_Factory implements Provider<UpdateChatTitleUseCase> {
  private final Provider<ChatService> chatApiProvider;

  private final Provider<ChatRepository> chatRepositoryProvider;

  private final Provider<CoroutineDispatcher> dispatcherProvider;

  private UpdateChatTitleUseCase_Factory(Provider<ChatService> chatApiProvider,
      Provider<ChatRepository> chatRepositoryProvider,
      Provider<CoroutineDispatcher> dispatcherProvider) {
    this.chatApiProvider = chatApiProvider;
    this.chatRepositoryProvider = chatRepositoryProvider;
    this.dispatcherProvider = dispatcherProvider;
  }

  /**
   * Each call resolves all three providers again and constructs a new use case; whether the
   * dependencies themselves are shared depends on how those providers are scoped.
   */
  @Override
  public UpdateChatTitleUseCase get() {
    return newInstance(chatApiProvider.get(), chatRepositoryProvider.get(), dispatcherProvider.get());
  }

  /**
   * The constructor is private, so this is the only way to obtain the factory.
   */
  public static UpdateChatTitleUseCase_Factory create(Provider<ChatService> chatApiProvider,
      Provider<ChatRepository> chatRepositoryProvider,
      Provider<CoroutineDispatcher> dispatcherProvider) {
    return new UpdateChatTitleUseCase_Factory(chatApiProvider, chatRepositoryProvider, dispatcherProvider);
  }

  public static UpdateChatTitleUseCase newInstance(ChatService chatApi,
      ChatRepository chatRepository, CoroutineDispatcher dispatcher) {
    return new UpdateChatTitleUseCase(chatApi, chatRepository, dispatcher);
  }
}
