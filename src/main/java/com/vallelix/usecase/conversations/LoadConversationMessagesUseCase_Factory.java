/*
 * Supplies LoadConversationMessagesUseCase instances that need four collaborators: the chat web
 * service, the conversation message repository, the chat repository and the user repository.
 * create stores one provider per collaborator, and get resolves all four and builds a new use case
 * through newInstance.
 */
package com.vallelix.usecase.conversations;

import com.vallelix.api.webservice.ChatService;
import com.vallelix.storage.repository.ChatRepository;
import com.vallelix.storage.repository.UserRepository;
import com.vallelix.storage.repository.conversations.ConversationMessageRepository;

import dagger.internal.Provider;

public final class LoadConversationMessagesUseCase_Factory implements Provider<LoadConversationMessagesUseCase> {
  private final Provider<ChatService> chatServiceProvider;

  /**
   * Provider for the repository that the use case receives as its second constructor argument.
   */
  private final Provider<ConversationMessageRepository> conversationMessageRepositoryProvider;

  private final Provider<ChatRepository> chatRepositoryProvider;

  private final Provider<UserRepository> userRepositoryProvider;

  private LoadConversationMessagesUseCase_Factory(Provider<ChatService> chatServiceProvider,
      Provider<ConversationMessageRepository> conversationMessageRepositoryProvider,
      Provider<ChatRepository> chatRepositoryProvider,
      Provider<UserRepository> userRepositoryProvider) {
    this.chatServiceProvider = chatServiceProvider;
    this.conversationMessageRepositoryProvider = conversationMessageRepositoryProvider;
    this.chatRepositoryProvider = chatRepositoryProvider;
    this.userRepositoryProvider = userRepositoryProvider;
  }

  @Override
  public LoadConversationMessagesUseCase get() {
    // The order here must match newInstance: chat service, message repository, chat repository,
    // user repository. ChatRepository is third here but second in
    // LoadConversationsListUseCase_Factory, so copying call sites between the two needs care.
    return newInstance(chatServiceProvider.get(), conversationMessageRepositoryProvider.get(), chatRepositoryProvider.get(), userRepositoryProvider.get());
  }

  /**
   * Sole way to build the factory; nothing is resolved until get is called.
   */
  public static LoadConversationMessagesUseCase_Factory create(
      Provider<ChatService> chatServiceProvider,
      Provider<ConversationMessageRepository> conversationMessageRepositoryProvider,
      Provider<ChatRepository> chatRepositoryProvider,
      Provider<UserRepository> userRepositoryProvider) {
    return new LoadConversationMessagesUseCase_Factory(chatServiceProvider, conversationMessageRepositoryProvider, chatRepositoryProvider, userRepositoryProvider);
  }

  /**
   * Can be called directly with ready objects to construct the use case without any providers, for
   * example when wiring by hand.
   */
  public static LoadConversationMessagesUseCase newInstance(ChatService chatService,
      ConversationMessageRepository conversationMessageRepository, ChatRepository chatRepository,
      UserRepository userRepository) {
    return new LoadConversationMessagesUseCase(chatService, conversationMessageRepository, chatRepository, userRepository);
  }
}
