/*
 * Builds CommentsRepository objects for Dagger by reading a database handler, an update trigger
 * and a coroutine dispatcher from three providers stored when the factory is made. The constructor
 * is private, so a factory can only come from create. Each get call resolves all three providers
 * and passes the results to newInstance, which runs the repository constructor.
 */
package com.vallelix.storage.repository;

import com.vallelix.storage.IDBHandler;

import dagger.internal.Provider;

import kotlinx.coroutines.CoroutineDispatcher;

@SuppressWarnings({
    "unchecked",
    "rawtypes"
})
public final class CommentsRepository_Factory implements Provider<CommentsRepository> {
  private final Provider<IDBHandler> dbHandlerProvider;

  private final Provider<DBUpdateTrigger> dbUpdateTriggerProvider;

  private final Provider<CoroutineDispatcher> dispatcherProvider;

  private CommentsRepository_Factory(Provider<IDBHandler> dbHandlerProvider,
      Provider<DBUpdateTrigger> dbUpdateTriggerProvider,
      Provider<CoroutineDispatcher> dispatcherProvider) {
    this.dbHandlerProvider = dbHandlerProvider;
    this.dbUpdateTriggerProvider = dbUpdateTriggerProvider;
    this.dispatcherProvider = dispatcherProvider;
  }

  @Override
  public CommentsRepository get() {
    // Each call asks every provider again and makes a new repository. Whether repositories share
    // dependencies depends on what the providers return.
    return newInstance(dbHandlerProvider.get(), dbUpdateTriggerProvider.get(), dispatcherProvider.get());
  }

  public static CommentsRepository_Factory create(Provider<IDBHandler> dbHandlerProvider,
      Provider<DBUpdateTrigger> dbUpdateTriggerProvider,
      Provider<CoroutineDispatcher> dispatcherProvider) {
    return new CommentsRepository_Factory(dbHandlerProvider, dbUpdateTriggerProvider, dispatcherProvider);
  }

  public static CommentsRepository newInstance(IDBHandler dbHandler, DBUpdateTrigger dbUpdateTrigger,
      CoroutineDispatcher dispatcher) {
    return new CommentsRepository(dbHandler, dbUpdateTrigger, dispatcher);
  }
}
