/*
 * Supplies ListenForTimelineUpdatesUseCase to Dagger from eight providers. They cover the database
 * handler, the timeline watcher, the message repository, an injected dispatcher, a logger and
 * three other use cases (DeleteMessageUseCaseRx, LoadPinnedMessagesUseCase and
 * MessageReactionLocalUpdateUseCase). create only stores the providers, and get resolves every one
 * of them on each call. get passes the values, in constructor order, to newInstance, which calls
 * the constructor; the factory holds no other state.
 */
package com.vallelix.usecase;

import com.vallelix.service.TimelineWatcher;
import com.vallelix.storage.IDBHandler;
import com.vallelix.storage.repository.message.MessageRepository;
import com.vallelix.util.Logger;

import dagger.internal.Provider;

import kotlinx.coroutines.CoroutineDispatcher;

public final class ListenForTimelineUpdatesUseCase_Factory implements Provider<ListenForTimelineUpdatesUseCase> {
  private final Provider<IDBHandler> dbHandlerProvider;

  private final Provider<TimelineWatcher> timelineWatcherProvider;

  private final Provider<MessageRepository> messageRepositoryProvider;

  /**
   * Three of the eight dependencies are other use cases, and each is supplied by its own provider
   * rather than built here.
   */
  private final Provider<DeleteMessageUseCaseRx> deleteMessageUseCaseRxProvider;

  /**
   * Passed through unchanged; the factory does not choose which dispatcher the use case runs on.
   */
  private final Provider<CoroutineDispatcher> dispatcherProvider;

  private final Provider<Logger> loggerProvider;

  private final Provider<LoadPinnedMessagesUseCase> loadPinnedMessagesUseCaseProvider;

  private final Provider<MessageReactionLocalUpdateUseCase> messageReactionLocalUpdateUseCaseProvider;

  private ListenForTimelineUpdatesUseCase_Factory(Provider<IDBHandler> dbHandlerProvider,
      Provider<TimelineWatcher> timelineWatcherProvider,
      Provider<MessageRepository> messageRepositoryProvider,
      Provider<DeleteMessageUseCaseRx> deleteMessageUseCaseRxProvider,
      Provider<CoroutineDispatcher> dispatcherProvider, Provider<Logger> loggerProvider,
      Provider<LoadPinnedMessagesUseCase> loadPinnedMessagesUseCaseProvider,
      Provider<MessageReactionLocalUpdateUseCase> messageReactionLocalUpdateUseCaseProvider) {
    this.dbHandlerProvider = dbHandlerProvider;
    this.timelineWatcherProvider = timelineWatcherProvider;
    this.messageRepositoryProvider = messageRepositoryProvider;
    this.deleteMessageUseCaseRxProvider = deleteMessageUseCaseRxProvider;
    this.dispatcherProvider = dispatcherProvider;
    this.loggerProvider = loggerProvider;
    this.loadPinnedMessagesUseCaseProvider = loadPinnedMessagesUseCaseProvider;
    this.messageReactionLocalUpdateUseCaseProvider = messageReactionLocalUpdateUseCaseProvider;
  }

  @Override
  public ListenForTimelineUpdatesUseCase get() {
    // Each call yields a new use case; any exception from a provider's get leaves this call before
    // the constructor runs.
    return newInstance(dbHandlerProvider.get(), timelineWatcherProvider.get(), messageRepositoryProvider.get(), deleteMessageUseCaseRxProvider.get(), dispatcherProvider.get(), loggerProvider.get(), loadPinnedMessagesUseCaseProvider.get(), messageReactionLocalUpdateUseCaseProvider.get());
  }

  /**
   * The argument order matches the private constructor and the field assignments, so a new
   * dependency has to go in the same position in create, the constructor, get and newInstance.
   */
  public static ListenForTimelineUpdatesUseCase_Factory create(Provider<IDBHandler> dbHandlerProvider,
      Provider<TimelineWatcher> timelineWatcherProvider,
      Provider<MessageRepository> messageRepositoryProvider,
      Provider<DeleteMessageUseCaseRx> deleteMessageUseCaseRxProvider,
      Provider<CoroutineDispatcher> dispatcherProvider, Provider<Logger> loggerProvider,
      Provider<LoadPinnedMessagesUseCase> loadPinnedMessagesUseCaseProvider,
      Provider<MessageReactionLocalUpdateUseCase> messageReactionLocalUpdateUseCaseProvider) {
    return new ListenForTimelineUpdatesUseCase_Factory(dbHandlerProvider, timelineWatcherProvider, messageRepositoryProvider, deleteMessageUseCaseRxProvider, dispatcherProvider, loggerProvider, loadPinnedMessagesUseCaseProvider, messageReactionLocalUpdateUseCaseProvider);
  }

  public static ListenForTimelineUpdatesUseCase newInstance(IDBHandler dbHandler,
      TimelineWatcher timelineWatcher, MessageRepository messageRepository,
      DeleteMessageUseCaseRx deleteMessageUseCaseRx, CoroutineDispatcher dispatcher, Logger logger,
      LoadPinnedMessagesUseCase loadPinnedMessagesUseCase,
      MessageReactionLocalUpdateUseCase messageReactionLocalUpdateUseCase) {
    // Direct construction path that needs all eight values already in hand.
    return new ListenForTimelineUpdatesUseCase(dbHandler, timelineWatcher, messageRepository, deleteMessageUseCaseRx, dispatcher, logger, loadPinnedMessagesUseCase, messageReactionLocalUpdateUseCase);
  }
}
