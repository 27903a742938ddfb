/*
 * Builds GlobalSearchAllResultsRepository objects for Dagger, whose only dependency is an I/O
 * coroutine dispatcher. create stores the dispatcher provider, and each get call reads the
 * provider once and passes the value to newInstance.
 */
package com.vallelix.storage.repository.search;

import dagger.internal.Provider;

import kotlinx.coroutines.CoroutineDispatcher;

public final class GlobalSearchAllResultsRepository_Factory implements Provider<GlobalSearchAllResultsRepository> {
  private final Provider<CoroutineDispatcher> ioDispatcherProvider;

  private GlobalSearchAllResultsRepository_Factory(
      Provider<CoroutineDispatcher> ioDispatcherProvider) {
    this.ioDispatcherProvider = ioDispatcherProvider;
  }

  @Override
  public GlobalSearchAllResultsRepository get() {
    return newInstance(ioDispatcherProvider.get());
  }

  public static GlobalSearchAllResultsRepository_Factory create(
      Provider<CoroutineDispatcher> ioDispatcherProvider) {
    return new GlobalSearchAllResultsRepository_Factory(ioDispatcherProvider);
  }

  /**
   * Usable without a provider when the dispatcher is already at hand.
   */
  public static GlobalSearchAllResultsRepository newInstance(CoroutineDispatcher ioDispatcher) {
    return new GlobalSearchAllResultsRepository(ioDispatcher);
  }
}
