/*
 * Wires SendMessageUseCase to eight collaborators: the compose and chat repositories, the message
 * web service, an embed provider, the database handler, analytics, and two other use cases. create
 * stores one provider per collaborator, get() resolves all eight, and newInstance passes them to
 * the constructor in a fixed order. GetMessageContainerIdsUseCase and
 * LoadConversationMessagesUseCase are themselves use cases, so building this one also obtains
 * those two from their providers.
 */
package com.vallelix.usecase;

import com.vallelix.api.webservice.MessageService;
import com.vallelix.storage.IDBHandler;
import com.vallelix.storage.repository.ChatRepository;
import com.vallelix.storage.repository.ComposeRepository;
import com.vallelix.storage.repository.message.MessageDetailEmbedProvider;
import com.vallelix.usecase.conversations.LoadConversationMessagesUseCase;
import com.vallelix.usecase.kvi.AnalyticsWrapper;

import dagger.internal.Provider;

/**
 * A {@link Provider} for {@link SendMessageUseCase}.
 */
public final class SendMessageUseCase_Factory implements Provider<SendMessageUseCase> {
  private final Provider<ComposeRepository> composeRepositoryProvider;

  private final Provider<MessageService> messageServiceProvider;

  /**
   * Unlike the other field names, this one drops the word Detail from its type,
   * MessageDetailEmbedProvider; it is still the third constructor argument.
   */
  private final Provider<MessageDetailEmbedProvider> messageEmbedProvider;

  private final Provider<IDBHandler> dbHandlerProvider;

  /**
   * Supplies another use case from this same package rather than a repository or service, since
   * GetMessageContainerIdsUseCase needs no import.
   */
  private final Provider<GetMessageContainerIdsUseCase> getMessageContainerIdsUseCaseProvider;

  private final Provider<AnalyticsWrapper> analyticsWrapperProvider;

  private final Provider<ChatRepository> chatRepositoryProvider;

  /**
   * Comes from the conversations subpackage, as imported, and is the last constructor argument.
   */
  private final Provider<LoadConversationMessagesUseCase> loadConversationMessagesUseCaseProvider;

  private SendMessageUseCase_Factory(Provider<ComposeRepository> composeRepositoryProvider,
      Provider<MessageService> messageServiceProvider,
      Provider<MessageDetailEmbedProvider> messageEmbedProvider,
      Provider<IDBHandler> dbHandlerProvider,
      Provider<GetMessageContainerIdsUseCase> getMessageContainerIdsUseCaseProvider,
      Provider<AnalyticsWrapper> analyticsWrapperProvider,
      Provider<ChatRepository> chatRepositoryProvider,
      Provider<LoadConversationMessagesUseCase> loadConversationMessagesUseCaseProvider) {
    this.composeRepositoryProvider = composeRepositoryProvider;
    this.messageServiceProvider = messageServiceProvider;
    this.messageEmbedProvider = messageEmbedProvider;
    this.dbHandlerProvider = dbHandlerProvider;
    this.getMessageContainerIdsUseCaseProvider = getMessageContainerIdsUseCaseProvider;
    this.analyticsWrapperProvider = analyticsWrapperProvider;
    this.chatRepositoryProvider = chatRepositoryProvider;
    this.loadConversationMessagesUseCaseProvider = loadConversationMessagesUseCaseProvider;
  }

  @Override
  public SendMessageUseCase get() {
    // All eight get() calls run left to right on every call; if any provider throws, such as one
    // for a nested use case, none of the later ones run and no SendMessageUseCase is created.
    return newInstance(composeRepositoryProvider.get(), messageServiceProvider.get(), messageEmbedProvider.get(), dbHandlerProvider.get(), getMessageContainerIdsUseCaseProvider.get(), analyticsWrapperProvider.get(), chatRepositoryProvider.get(), loadConversationMessagesUseCaseProvider.get());
  }

  public static SendMessageUseCase_Factory create(
      Provider<ComposeRepository> composeRepositoryProvider,
      Provider<MessageService> messageServiceProvider,
      Provider<MessageDetailEmbedProvider> messageEmbedProvider,
      Provider<IDBHandler> dbHandlerProvider,
      Provider<GetMessageContainerIdsUseCase> getMessageContainerIdsUseCaseProvider,
      Provider<AnalyticsWrapper> analyticsWrapperProvider,
      Provider<ChatRepository> chatRepositoryProvider,
      Provider<LoadConversationMessagesUseCase> loadConversationMessagesUseCaseProvider) {
    return new SendMessageUseCase_Factory(composeRepositoryProvider, messageServiceProvider, messageEmbedProvider, dbHandlerProvider, getMessageContainerIdsUseCaseProvider, analyticsWrapperProvider, chatRepositoryProvider, loadConversationMessagesUseCaseProvider);
  }

  /**
   * Parameter order must stay aligned with the SendMessageUseCase constructor; the eight parameter
   * types are distinct, so a misordering should fail to compile unless two of the types are
   * related.
   */
  public static SendMessageUseCase newInstance(ComposeRepository composeRepository,
      MessageService messageService, MessageDetailEmbedProvider messageEmbedProvider,
      IDBHandler dbHandler, GetMessageContainerIdsUseCase getMessageContainerIdsUseCase,
      AnalyticsWrapper analyticsWrapper, ChatRepository chatRepository,
      LoadConversationMessagesUseCase loadConversationMessagesUseCase) {
    return new SendMessageUseCase(composeRepository, messageService, messageEmbedProvider, dbHandler, getMessageContainerIdsUseCase, analyticsWrapper, chatRepository, loadConversationMessagesUseCase);
  }
}
