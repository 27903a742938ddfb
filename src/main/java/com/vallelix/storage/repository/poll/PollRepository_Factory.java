/*
 * Builds PollRepository objects for Dagger from providers of a database handler, a database update
 * trigger and a coroutine dispatcher. create only stores the providers. Each get call reads one
 * value from each provider, in constructor order, and passes them to newInstance, which calls the
 * constructor.
 */
package com.vallelix.storage.repository.poll;

import com.vallelix.storage.IDBHandler;
import com.vallelix.storage.repository.DBUpdateTrigger;

import dagger.internal.Provider;

import kotlinx.coroutines.CoroutineDispatcher;

/**
 * Providers are held instead of values, so each get call resolves the dependencies anew and yields
 * a separate repository object.
 */
public final class PollRepository_Factory implements Provider<PollRepository> {
  private final Provider<IDBHandler> dbHandlerProvider;

  private final Provider<DBUpdateTrigger> dbUpdateTriggerProvider;

  private final Provider<CoroutineDispatcher> dispatcherProvider;

  private PollRepository_Factory(Provider<IDBHandler> dbHandlerProvider,
      Provider<DBUpdateTrigger> dbUpdateTriggerProvider,
      Provider<CoroutineDispatcher> dispatcherProvider) {
    this.dbHandlerProvider = dbHandlerProvider;
    this.dbUpdateTriggerProvider = dbUpdateTriggerProvider;
    this.dispatcherProvider = dispatcherProvider;
  }

  @Override
  public PollRepository get() {
    return newInstance(dbHandlerProvider.get(), dbUpdateTriggerProvider.get(), dispatcherProvider.get());
  }

  public static PollRepository_Factory create(Provider<IDBHandler> dbHandlerProvider,
      Provider<DBUpdateTrigger> dbUpdateTriggerProvider,
      Provider<CoroutineDispatcher> dispatcherProvider) {
    return new PollRepository_Factory(dbHandlerProvider, dbUpdateTriggerProvider, dispatcherProvider);
  }

  /**
   * Static entry point that builds a repository from dependencies the caller already has.
   */
  public static PollRepository newInstance(IDBHandler dbHandler, DBUpdateTrigger dbUpdateTrigger,
      CoroutineDispatcher dispatcher) {
    return new PollRepository(dbHandler, dbUpdateTrigger, dispatcher);
  }
}
