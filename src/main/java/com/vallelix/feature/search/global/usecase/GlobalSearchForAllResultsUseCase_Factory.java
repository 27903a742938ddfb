/*
 * Builds GlobalSearchForAllResultsUseCase objects for Dagger by resolving six dependencies, from
 * the search service through to the IO coroutine dispatcher, each through its own Provider. The
 * constructor is private, so the static create method is the only way to obtain a factory, and it
 * just stores the six providers. Each get() call asks every provider for a value once, in
 * constructor-argument order, and passes the results to newInstance, which calls the use case
 * constructor. A new use case is constructed on every get(); whether its dependencies are shared
 * depends on what the providers return.
 */
package com.vallelix.feature.search.global.usecase;

import com.vallelix.api.webservice.SearchService;
import com.vallelix.storage.repository.search.GlobalSearchAllResultsRepository;
import com.vallelix.util.Logger;

import dagger.internal.Provider;

import kotlinx.coroutines.CoroutineDispatcher;

public final class GlobalSearchForAllResultsUseCase_Factory implements Provider<GlobalSearchForAllResultsUseCase> {
  private final Provider<SearchService> searchServiceProvider;

  private final Provider<GlobalSearchAllResultsRepository> searchAllResultsRepositoryProvider;

  private final Provider<GlobalSearchQueryProvider> globalSearchQueryProvider;

  private final Provider<GlobalSearchMapper> globalSearchMapperProvider;

  private final Provider<Logger> loggerProvider;

  private final Provider<CoroutineDispatcher> ioDispatcherProvider;

  private GlobalSearchForAllResultsUseCase_Factory(Provider<SearchService> searchServiceProvider,
      Provider<GlobalSearchAllResultsRepository> searchAllResultsRepositoryProvider,
      Provider<GlobalSearchQueryProvider> globalSearchQueryProvider,
      Provider<GlobalSearchMapper> globalSearchMapperProvider, Provider<Logger> loggerProvider,
      Provider<CoroutineDispatcher> ioDispatcherProvider) {
    this.searchServiceProvider = searchServiceProvider;
    this.searchAllResultsRepositoryProvider = searchAllResultsRepositoryProvider;
    this.globalSearchQueryProvider = globalSearchQueryProvider;
    this.globalSearchMapperProvider = globalSearchMapperProvider;
    this.loggerProvider = loggerProvider;
    this.ioDispatcherProvider = ioDispatcherProvider;
  }

  @Override
  public GlobalSearchForAllResultsUseCase get() {
    return newInstance(searchServiceProvider.get(), searchAllResultsRepositoryProvider.get(), globalSearchQueryProvider.get(), globalSearchMapperProvider.get(), loggerProvider.get(), ioDispatcherProvider.get());
  }

  public static GlobalSearchForAllResultsUseCase_Factory create(
      Provider<SearchService> searchServiceProvider,
      Provider<GlobalSearchAllResultsRepository> searchAllResultsRepositoryProvider,
      Provider<GlobalSearchQueryProvider> globalSearchQueryProvider,
      Provider<GlobalSearchMapper> globalSearchMapperProvider, Provider<Logger> loggerProvider,
      Provider<CoroutineDispatcher> ioDispatcherProvider) {
    return new GlobalSearchForAllResultsUseCase_Factory(searchServiceProvider, searchAllResultsRepositoryProvider, globalSearchQueryProvider, globalSearchMapperProvider, loggerProvider, ioDispatcherProvider);
  }

  /**
   * Takes already-resolved dependencies, so a caller holding concrete instances can build the use
   * case without wrapping them in providers; the arguments are passed through unchanged and in the
   * same order.
   */
  public static GlobalSearchForAllResultsUseCase newInstance(SearchService searchService,
      GlobalSearchAllResultsRepository searchAllResultsRepository,
      GlobalSearchQueryProvider globalSearchQueryProvider,
      GlobalSearchMapper globalSearchMapper, Logger logger, CoroutineDispatcher ioDispatcher) {
    return new GlobalSearchForAllResultsUseCase(searchService, searchAllResultsRepository, globalSearchQueryProvider, globalSearchMapper, logger, ioDispatcher);
  }
}
