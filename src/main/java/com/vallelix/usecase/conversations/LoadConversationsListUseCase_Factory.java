/*
 * Supplies LoadConversationsListUseCase instances built from the chat web service, the chat and
 * user repositories and a PresenceDndRepository. create keeps one provider for each, and every get
 * resolves all four in constructor order and returns a new use case.
 */
package com.vallelix.usecase.conversations;

import com.vallelix.api.webservice.ChatService;
import com.vallelix.storage.repository.ChatRepository;
import com.vallelix.storage.repository.PresenceDndRepository;
import com.vallelix.storage.repository.UserRepository;

import dagger.internal.Provider;

public final class LoadConversationsListUseCase_Factory implements Provider<LoadConversationsListUseCase> {
  private final Provider<ChatService> chatServiceProvider;

  private final Provider<ChatRepository> chatRepositoryProvider;

  private final Provider<UserRepository> userRepositoryProvider;

  /**
   * Provider for the fourth constructor argument, which sets this use case apart from the one
   * built by LoadNewConversationsListUseCase_Factory.
   */
  private final Provider<PresenceDndRepository> presenceDndRepositoryProvider;

  private LoadConversationsListUseCase_Factory(Provider<ChatService> chatServiceProvider,
      Provider<ChatRepository> chatRepositoryProvider,
      Provider<UserRepository> userRepositoryProvider,
      Provider<PresenceDndRepository> presenceDndRepositoryProvider) {
    this.chatServiceProvider = chatServiceProvider;
    this.chatRepositoryProvider = chatRepositoryProvider;
    this.userRepositoryProvider = userRepositoryProvider;
    this.presenceDndRepositoryProvider = presenceDndRepositoryProvider;
  }

  @Override
  public LoadConversationsListUseCase get() {
    // Arguments follow the constructor order: chat service, chat repository, user repository,
    // presence repository. A type mismatch would stop compilation, but two arguments of the same
    // type could be swapped without any error.
    return newInstance(chatServiceProvider.get(), chatRepositoryProvider.get(), userRepositoryProvider.get(), presenceDndRepositoryProvider.get());
  }

  public static LoadConversationsListUseCase_Factory create(
      Provider<ChatService> chatServiceProvider, Provider<ChatRepository> chatRepositoryProvider,
      Provider<UserRepository> userRepositoryProvider,
      Provider<PresenceDndRepository> presenceDndRepositoryProvider) {
    return new LoadConversationsListUseCase_Factory(chatServiceProvider, chatRepositoryProvider, userRepositoryProvider, presenceDndRepositoryProvider);
  }

  /**
   * Builds the use case straight from resolved objects; get goes through this method, so any
   * change to the constructor only has to be matched here.
   */
  public static LoadConversationsListUseCase newInstance(ChatService chatService,
      ChatRepository chatRepository, UserRepository userRepository,
      PresenceDndRepository presenceDndRepository) {
    return new LoadConversationsListUseCase(chatService, chatRepository, userRepository, presenceDndRepository);
  }
}
