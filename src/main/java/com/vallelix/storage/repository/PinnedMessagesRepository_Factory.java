/*
 * Builds PinnedMessagesRepository objects from providers of a database handler, an update trigger
 * and a coroutine dispatcher held in the field named ioDispatcherProvider. The factory can only be
 * obtained through create. Each get resolves all three providers and forwards them to newInstance,
 * which calls the constructor.
 */
package com.vallelix.storage.repository;

import com.vallelix.storage.IDBHandler;

import dagger.internal.Provider;

import kotlinx.coroutines.CoroutineDispatcher;

@SuppressWarnings({
    "unchecked",
    "rawtypes"
})
public final class PinnedMessagesRepository_Factory implements Provider<PinnedMessagesRepository> {
  private final Provider<IDBHandler> dbHandlerProvider;

  private final Provider<DBUpdateTrigger> dbUpdateTriggerProvider;

  // Holds the dispatcher under the name the repository constructor uses for it. Any
  // CoroutineDispatcher provider passed to create ends up here.
  private final Provider<CoroutineDispatcher> ioDispatcherProvider;

  private PinnedMessagesRepository_Factory(Provider<IDBHandler> dbHandlerProvider,
      Provider<DBUpdateTrigger> dbUpdateTriggerProvider,
      Provider<CoroutineDispatcher> ioDispatcherProvider) {
    this.dbHandlerProvider = dbHandlerProvider;
    this.dbUpdateTriggerProvider = dbUpdateTriggerProvider;
    this.ioDispatcherProvider = ioDispatcherProvider;
  }

  @Override
  public PinnedMessagesRepository get() {
    // Makes a new repository on every call, in the order handler, trigger, dispatcher.
    return newInstance(dbHandlerProvider.get(), dbUpdateTriggerProvider.get(), ioDispatcherProvider.get());
  }

  public static PinnedMessagesRepository_Factory create(Provider<IDBHandler> dbHandlerProvider,
      Provider<DBUpdateTrigger> dbUpdateTriggerProvider,
      Provider<CoroutineDispatcher> ioDispatcherProvider) {
    return new PinnedMessagesRepository_Factory(dbHandlerProvider, dbUpdateTriggerProvider, ioDispatcherProvider);
  }

  // Skips the providers and calls the constructor with values the caller already has.
  public static PinnedMessagesRepository newInstance(IDBHandler dbHandler,
      DBUpdateTrigger dbUpdateTrigger, CoroutineDispatcher ioDispatcher) {
    return new PinnedMessagesRepository(dbHandler, dbUpdateTrigger, ioDispatcher);
  }
}
