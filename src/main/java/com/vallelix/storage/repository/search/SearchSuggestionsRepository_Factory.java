/*
 * Builds SearchSuggestionsRepository objects for Dagger from one coroutine dispatcher provider.
 * create keeps the provider, and each get call reads it once and constructs a new repository
 * through newInstance.
 */
package com.vallelix.storage.repository.search;

import dagger.internal.Provider;

import kotlinx.coroutines.CoroutineDispatcher;

public final class SearchSuggestionsRepository_Factory implements Provider<SearchSuggestionsRepository> {
  private final Provider<CoroutineDispatcher> dispatcherProvider;

  private SearchSuggestionsRepository_Factory(Provider<CoroutineDispatcher> dispatcherProvider) {
    this.dispatcherProvider = dispatcherProvider;
  }

  @Override
  public SearchSuggestionsRepository get() {
    return newInstance(dispatcherProvider.get());
  }

  public static SearchSuggestionsRepository_Factory create(
      Provider<CoroutineDispatcher> dispatcherProvider) {
    return new SearchSuggestionsRepository_Factory(dispatcherProvider);
  }

  /**
   * Builds the repository from a dispatcher the caller already has, without any provider.
   */
  public static SearchSuggestionsRepository newInstance(CoroutineDispatcher dispatcher) {
    return new SearchSuggestionsRepository(dispatcher);
  }
}
