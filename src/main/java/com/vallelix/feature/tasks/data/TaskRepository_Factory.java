/*
 * Supplies TaskRepository instances built from a database handler, an update trigger and a
 * coroutine dispatcher, each fetched from its provider when get runs. create wires the providers
 * once, and newInstance passes ready values to the constructor in the same order.
 */
package com.vallelix.feature.tasks.data;

import com.vallelix.storage.IDBHandler;
import com.vallelix.storage.repository.DBUpdateTrigger;

import dagger.internal.Provider;

import kotlinx.coroutines.CoroutineDispatcher;

public final class TaskRepository_Factory implements Provider<TaskRepository> {
  private final Provider<IDBHandler> dbHandlerProvider;

  private final Provider<DBUpdateTrigger> dbUpdateTriggerProvider;

  /**
   * The dispatcher passed on is whatever the graph binds for this provider; the factory applies no
   * qualifier of its own.
   */
  private final Provider<CoroutineDispatcher> ioDispatcherProvider;

  private TaskRepository_Factory(Provider<IDBHandler> dbHandlerProvider,
      Provider<DBUpdateTrigger> dbUpdateTriggerProvider,
      Provider<CoroutineDispatcher> ioDispatcherProvider) {
    this.dbHandlerProvider = dbHandlerProvider;
    this.dbUpdateTriggerProvider = dbUpdateTriggerProvider;
    this.ioDispatcherProvider = ioDispatcherProvider;
  }

  @Override
  public TaskRepository get() {
    // The factory keeps no instance, so each call resolves all three providers and constructs a
    // new repository.
    return newInstance(dbHandlerProvider.get(), dbUpdateTriggerProvider.get(), ioDispatcherProvider.get());
  }

  public static TaskRepository_Factory create(Provider<IDBHandler> dbHandlerProvider,
      Provider<DBUpdateTrigger> dbUpdateTriggerProvider,
      Provider<CoroutineDispatcher> ioDispatcherProvider) {
    return new TaskRepository_Factory(dbHandlerProvider, dbUpdateTriggerProvider, ioDispatcherProvider);
  }

  public static TaskRepository newInstance(IDBHandler dbHandler, DBUpdateTrigger dbUpdateTrigger,
      CoroutineDispatcher ioDispatcher) {
    return new TaskRepository(dbHandler, dbUpdateTrigger, ioDispatcher);
  }
}
