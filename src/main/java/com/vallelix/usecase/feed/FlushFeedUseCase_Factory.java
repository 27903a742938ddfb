/*
 * Supplies FlushFeedUseCase instances: each get takes a database handler from the stored provider
 * and wraps it in a new use case.
 */
package com.vallelix.usecase.feed;

import com.vallelix.storage.IDBHandler;

import dagger.internal.Provider;

/**
 * Its type fits the FlushFeedUseCase provider that SelectFeedSortingUseCase_Factory expects.
 */
public final class FlushFeedUseCase_Factory implements Provider<FlushFeedUseCase> {
  private final Provider<IDBHandler> dbHandlerProvider;

  private FlushFeedUseCase_Factory(Provider<IDBHandler> dbHandlerProvider) {
    this.dbHandlerProvider = dbHandlerProvider;
  }

  @Override
  public FlushFeedUseCase get() {
    return newInstance(dbHandlerProvider.get());
  }

  public static FlushFeedUseCase_Factory create(Provider<IDBHandler> dbHandlerProvider) {
    return new FlushFeedUseCase_Factory(dbHandlerProvider);
  }

  public static FlushFeedUseCase newInstance(IDBHandler dbHandler) {
    return new FlushFeedUseCase(dbHandler);
  }
}
