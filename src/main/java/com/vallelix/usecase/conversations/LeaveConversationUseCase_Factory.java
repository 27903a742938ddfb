/*
 * Supplies LeaveConversationUseCase instances built from a ChatService and a ChatRepository.
 * Callers obtain the factory through create, since the constructor is private, and each get
 * resolves both providers and constructs a new use case.
 */
package com.vallelix.usecase.conversations;

import com.vallelix.api.webservice.ChatService;
import com.vallelix.storage.repository.ChatRepository;

import dagger.internal.Provider;

public final class LeaveConversationUseCase_Factory implements Provider<LeaveConversationUseCase> {
  private final Provider<ChatService> chatServiceProvider;

  private final Provider<ChatRepository> chatRepositoryProvider;

  private LeaveConversationUseCase_Factory(Provider<ChatService> chatServiceProvider,
      Provider<ChatRepository> chatRepositoryProvider) {
    this.chatServiceProvider = chatServiceProvider;
    this.chatRepositoryProvider = chatRepositoryProvider;
  }

  @Override
  public LeaveConversationUseCase get() {
    // Both providers are called on every get, so a new use case may receive new or shared service
    // and repository objects depending on how those providers scope them.
    return newInstance(chatServiceProvider.get(), chatRepositoryProvider.get());
  }

  /**
   * Only way to obtain this factory; the two providers are stored as given and resolved only when
   * get runs.
   */
  public static LeaveConversationUseCase_Factory create(
      Provider<ChatService> chatServiceProvider, Provider<ChatRepository> chatRepositoryProvider) {
    return new LeaveConversationUseCase_Factory(chatServiceProvider, chatRepositoryProvider);
  }

  public static LeaveConversationUseCase newInstance(ChatService chatService,
      ChatRepository chatRepository) {
    return new LeaveConversationUseCase(chatService, chatRepository);
  }
}
