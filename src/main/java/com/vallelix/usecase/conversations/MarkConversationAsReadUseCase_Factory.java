/*
 * Supplies MarkConversationAsReadUseCase instances built from a ChatService and a ChatRepository.
 * create stores both providers, and each get resolves them and returns a new use case through
 * newInstance.
 */
package com.vallelix.usecase.conversations;

import com.vallelix.api.webservice.ChatService;
import com.vallelix.storage.repository.ChatRepository;

import dagger.internal.Provider;

public final class MarkConversationAsReadUseCase_Factory implements Provider<MarkConversationAsReadUseCase> {
  private final Provider<ChatService> chatServiceProvider;

  private final Provider<ChatRepository> chatRepositoryProvider;

  private MarkConversationAsReadUseCase_Factory(Provider<ChatService> chatServiceProvider,
      Provider<ChatRepository> chatRepositoryProvider) {
    this.chatServiceProvider = chatServiceProvider;
    this.chatRepositoryProvider = chatRepositoryProvider;
  }

  @Override
  public MarkConversationAsReadUseCase get() {
    // The chat service goes before the repository, matching the constructor; both are fetched
    // again on every call.
    return newInstance(chatServiceProvider.get(), chatRepositoryProvider.get());
  }

  /**
   * Only public way to get a factory, since the constructor is private.
   */
  public static MarkConversationAsReadUseCase_Factory create(
      Provider<ChatService> chatServiceProvider, Provider<ChatRepository> chatRepositoryProvider) {
    return new MarkConversationAsReadUseCase_Factory(chatServiceProvider, chatRepositoryProvider);
  }

  public static MarkConversationAsReadUseCase newInstance(ChatService chatService,
      ChatRepository chatRepository) {
    return new MarkConversationAsReadUseCase(chatService, chatRepository);
  }
}
