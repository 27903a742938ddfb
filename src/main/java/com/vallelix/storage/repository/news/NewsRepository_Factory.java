/*
 * Builds NewsRepository objects for Dagger from providers of a database handler, a database update
 * trigger and an I/O coroutine dispatcher. create only stores the providers. Each get call reads
 * one value from each provider, in constructor order, and hands them to newInstance, which calls
 * the constructor.
 */
package com.vallelix.storage.repository.news;

import com.vallelix.storage.IDBHandler;
import com.vallelix.storage.repository.DBUpdateTrigger;

import dagger.internal.Provider;

import kotlinx.coroutines.CoroutineDispatcher;

/**
 * Because providers are stored instead of values, every get call resolves the three dependencies
 * again and returns a new repository object.
 */
public final class NewsRepository_Factory implements Provider<NewsRepository> {
  private final Provider<IDBHandler> dbHandlerProvider;

  private final Provider<DBUpdateTrigger> dbUpdateTriggerProvider;

  private final Provider<CoroutineDispatcher> ioDispatcherProvider;

  private NewsRepository_Factory(Provider<IDBHandler> dbHandlerProvider,
      Provider<DBUpdateTrigger> dbUpdateTriggerProvider,
      Provider<CoroutineDispatcher> ioDispatcherProvider) {
    this.dbHandlerProvider = dbHandlerProvider;
    this.dbUpdateTriggerProvider = dbUpdateTriggerProvider;
    this.ioDispatcherProvider = ioDispatcherProvider;
  }

  @Override
  public NewsRepository get() {
    return newInstance(dbHandlerProvider.get(), dbUpdateTriggerProvider.get(), ioDispatcherProvider.get());
  }

  public static NewsRepository_Factory create(Provider<IDBHandler> dbHandlerProvider,
      Provider<DBUpdateTrigger> dbUpdateTriggerProvider,
      Provider<CoroutineDispatcher> ioDispatcherProvider) {
    return new NewsRepository_Factory(dbHandlerProvider, dbUpdateTriggerProvider, ioDispatcherProvider);
  }

  /**
   * Static entry point for callers that already hold the three dependencies, bypassing the
   * providers.
   */
  public static NewsRepository newInstance(IDBHandler dbHandler, DBUpdateTrigger dbUpdateTrigger,
      CoroutineDispatcher ioDispatcher) {
    return new NewsRepository(dbHandler, dbUpdateTrigger, ioDispatcher);
  }
}
