/*
 * Builds GlobalSearchRepository objects for Dagger from a single I/O coroutine dispatcher
 * provider. create stores the provider, and every get call reads it once and constructs a new
 * repository through newInstance.
 */
package com.vallelix.storage.repository.search;

import dagger.internal.Provider;

import kotlinx.coroutines.CoroutineDispatcher;

public final class GlobalSearchRepository_Factory implements Provider<GlobalSearchRepository> {
  private final Provider<CoroutineDispatcher> ioDispatcherProvider;

  private GlobalSearchRepository_Factory(Provider<CoroutineDispatcher> ioDispatcherProvider) {
    this.ioDispatcherProvider = ioDispatcherProvider;
  }

  @Override
  public GlobalSearchRepository get() {
    return newInstance(ioDispatcherProvider.get());
  }

  public static GlobalSearchRepository_Factory create(
      Provider<CoroutineDispatcher> ioDispatcherProvider) {
    return new GlobalSearchRepository_Factory(ioDispatcherProvider);
  }

  /**
   * Static entry point for callers that already hold the dispatcher.
   */
  public static GlobalSearchRepository newInstance(CoroutineDispatcher ioDispatcher) {
    return new GlobalSearchRepository(ioDispatcher);
  }
}
