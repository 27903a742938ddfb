/*
 * Supplies LoadChatDetailsUseCase to Dagger from four providers: a ChatService, the chat and user
 * repositories, and a coroutine dispatcher. get resolves each provider once per call and hands the
 * values to newInstance, which calls the constructor with them in the same order.
 */
package com.vallelix.usecase;

import com.vallelix.api.webservice.ChatService;
import com.vallelix.storage.repository.ChatRepository;
import com.vallelix.storage.repository.UserRepository;

import dagger.internal.Provider;

import kotlinx.coroutines.CoroutineDispatcher;

public final class LoadChatDetailsUseCase_Factory implements Provider<LoadChatDetailsUseCase> {
  private final Provider<ChatService> apiProvider;

  private final Provider<ChatRepository> chatRepositoryProvider;

  private final Provider<UserRepository> userRepositoryProvider;

  private final Provider<CoroutineDispatcher> dispatcherProvider;

  private LoadChatDetailsUseCase_Factory(Provider<ChatService> apiProvider,
      Provider<ChatRepository> chatRepositoryProvider,
      Provider<UserRepository> userRepositoryProvider,
      Provider<CoroutineDispatcher> dispatcherProvider) {
    this.apiProvider = apiProvider;
    this.chatRepositoryProvider = chatRepositoryProvider;
    this.userRepositoryProvider = userRepositoryProvider;
    this.dispatcherProvider = dispatcherProvider;
  }

  @Override
  public LoadChatDetailsUseCase get() {
    // No instance is reused between calls; each call builds a fresh use case from whatever the
    // providers return.
    return newInstance(apiProvider.get(), chatRepositoryProvider.get(), userRepositoryProvider.get(), dispatcherProvider.get());
  }

  public static LoadChatDetailsUseCase_Factory create(Provider<ChatService> apiProvider,
      Provider<ChatRepository> chatRepositoryProvider,
      Provider<UserRepository> userRepositoryProvider,
      Provider<CoroutineDispatcher> dispatcherProvider) {
    return new LoadChatDetailsUseCase_Factory(apiProvider, chatRepositoryProvider, userRepositoryProvider, dispatcherProvider);
  }

  /**
   * Takes resolved values directly, so a caller that holds all four values needs no providers.
   */
  public static LoadChatDetailsUseCase newInstance(ChatService api, ChatRepository chatRepository,
      UserRepository userRepository, CoroutineDispatcher dispatcher) {
    return new LoadChatDetailsUseCase(api, chatRepository, userRepository, dispatcher);
  }
}
