/*
 * Supplies ListenForConversationsUpdatesUseCase to Dagger from eight providers, one for each
 * constructor argument. They cover the notification bus, Gson, the shared storage helper, the
 * network repository, two other use cases, the chat repository and an IO dispatcher. create stores
 * the providers, get resolves all of them on each call, and newInstance passes the resolved values
 * to the constructor in the same order. Each get builds a separate use case object.
 */
package com.vallelix.usecase;

import com.google.gson.Gson;
import com.vallelix.service.NotificationBusCo;
import com.vallelix.storage.repository.ChatRepository;
import com.vallelix.storage.repository.network.NetworkRepositoryCo;
import com.vallelix.usecase.conversations.LoadConversationMessagesUseCase;
import com.vallelix.util.SharedStorageUtils;

import dagger.internal.Provider;

import kotlinx.coroutines.CoroutineDispatcher;

public final class ListenForConversationsUpdatesUseCase_Factory implements Provider<ListenForConversationsUpdatesUseCase> {
  private final Provider<NotificationBusCo> notificationBusProvider;

  private final Provider<Gson> gsonProvider;

  private final Provider<SharedStorageUtils> sharedStorageUtilsProvider;

  private final Provider<NetworkRepositoryCo> networkRepositoryProvider;

  /**
   * Two of the dependencies are other use cases; they arrive through providers like any other
   * argument, so this factory does not build them itself.
   */
  private final Provider<LoadConversationMessagesUseCase> loadConversationMessagesUseCaseProvider;

  private final Provider<LoadChatDetailsUseCase> loadChatDetailsUseCaseProvider;

  private final Provider<ChatRepository> chatRepositoryProvider;

  /**
   * Named for IO work; it is passed straight to the use case and is not used by the factory.
   */
  private final Provider<CoroutineDispatcher> ioDispatcherProvider;

  private ListenForConversationsUpdatesUseCase_Factory(
      Provider<NotificationBusCo> notificationBusProvider, Provider<Gson> gsonProvider,
      Provider<SharedStorageUtils> sharedStorageUtilsProvider,
      Provider<NetworkRepositoryCo> networkRepositoryProvider,
      Provider<LoadConversationMessagesUseCase> loadConversationMessagesUseCaseProvider,
      Provider<LoadChatDetailsUseCase> loadChatDetailsUseCaseProvider,
      Provider<ChatRepository> chatRepositoryProvider,
      Provider<CoroutineDispatcher> ioDispatcherProvider) {
    this.notificationBusProvider = notificationBusProvider;
    this.gsonProvider = gsonProvider;
    this.sharedStorageUtilsProvider = sharedStorageUtilsProvider;
    this.networkRepositoryProvider = networkRepositoryProvider;
    this.loadConversationMessagesUseCaseProvider = loadConversationMessagesUseCaseProvider;
    this.loadChatDetailsUseCaseProvider = loadChatDetailsUseCaseProvider;
    this.chatRepositoryProvider = chatRepositoryProvider;
    this.ioDispatcherProvider = ioDispatcherProvider;
  }

  @Override
  public ListenForConversationsUpdatesUseCase get() {
    // Providers are resolved in the order they appear, which is also the constructor's parameter
    // order; an exception from any provider's get propagates out of this call before the use case
    // is built.
    return newInstance(notificationBusProvider.get(), gsonProvider.get(), sharedStorageUtilsProvider.get(), networkRepositoryProvider.get(), loadConversationMessagesUseCaseProvider.get(), loadChatDetailsUseCaseProvider.get(), chatRepositoryProvider.get(), ioDispatcherProvider.get());
  }

  /**
   * Only stores the providers and resolves none of them, so no dependency is fetched until the
   * first get.
   */
  public static ListenForConversationsUpdatesUseCase_Factory create(
      Provider<NotificationBusCo> notificationBusProvider, Provider<Gson> gsonProvider,
      Provider<SharedStorageUtils> sharedStorageUtilsProvider,
      Provider<NetworkRepositoryCo> networkRepositoryProvider,
      Provider<LoadConversationMessagesUseCase> loadConversationMessagesUseCaseProvider,
      Provider<LoadChatDetailsUseCase> loadChatDetailsUseCaseProvider,
      Provider<ChatRepository> chatRepositoryProvider,
      Provider<CoroutineDispatcher> ioDispatcherProvider) {
    return new ListenForConversationsUpdatesUseCase_Factory(notificationBusProvider, gsonProvider, sharedStorageUtilsProvider, networkRepositoryProvider, loadConversationMessagesUseCaseProvider, loadChatDetailsUseCaseProvider, chatRepositoryProvider, ioDispatcherProvider);
  }

  /**
   * Takes values that are already resolved, so hand wiring can build the use case without any
   * providers.
   */
  public static ListenForConversationsUpdatesUseCase newInstance(
      NotificationBusCo notificationBus, Gson gson, SharedStorageUtils sharedStorageUtils,
      NetworkRepositoryCo networkRepository,
      LoadConversationMessagesUseCase loadConversationMessagesUseCase,
      LoadChatDetailsUseCase loadChatDetailsUseCase, ChatRepository chatRepository,
      CoroutineDispatcher ioDispatcher) {
    return new ListenForConversationsUpdatesUseCase(notificationBus, gson, sharedStorageUtils, networkRepository, loadConversationMessagesUseCase, loadChatDetailsUseCase, chatRepository, ioDispatcher);
  }
}
