/*
 * Supplies LoadNewConversationsListUseCase instances from three providers: chat service, chat
 * repository and user repository. Instances of the factory come only from create, and each get
 * resolves the three providers in turn and constructs a new use case.
 */
package com.vallelix.usecase.conversations;

import com.vallelix.api.webservice.ChatService;
import com.vallelix.storage.repository.ChatRepository;
import com.vallelix.storage.repository.UserRepository;

import dagger.internal.Provider;

/**
 * Takes the same first three collaborators as LoadConversationsListUseCase_Factory, in the same
 * order, but has no presence repository.
 */
public final class LoadNewConversationsListUseCase_Factory implements Provider<LoadNewConversationsListUseCase> {
  private final Provider<ChatService> chatServiceProvider;

  private final Provider<ChatRepository> chatRepositoryProvider;

  private final Provider<UserRepository> userRepositoryProvider;

  private LoadNewConversationsListUseCase_Factory(Provider<ChatService> chatServiceProvider,
      Provider<ChatRepository> chatRepositoryProvider,
      Provider<UserRepository> userRepositoryProvider) {
    this.chatServiceProvider = chatServiceProvider;
    this.chatRepositoryProvider = chatRepositoryProvider;
    this.userRepositoryProvider = userRepositoryProvider;
  }

  @Override
  public LoadNewConversationsListUseCase get() {
    // Each get calls all three providers in order, chat service, chat repository, user repository,
    // and passes the results on unchanged.
    return newInstance(chatServiceProvider.get(), chatRepositoryProvider.get(), userRepositoryProvider.get());
  }

  public static LoadNewConversationsListUseCase_Factory create(
      Provider<ChatService> chatServiceProvider, Provider<ChatRepository> chatRepositoryProvider,
      Provider<UserRepository> userRepositoryProvider) {
    return new LoadNewConversationsListUseCase_Factory(chatServiceProvider, chatRepositoryProvider, userRepositoryProvider);
  }

  /**
   * Static constructor path shared by get and by any caller that already has the three objects.
   */
  public static LoadNewConversationsListUseCase newInstance(ChatService chatService,
      ChatRepository chatRepository, UserRepository userRepository) {
    return new LoadNewConversationsListUseCase(chatService, chatRepository, userRepository);
  }
}
