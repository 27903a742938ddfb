/*
 * Supplies GlobalSearchUseCase instances to Dagger, pairing a private constructor that holds six
 * providers with a static create method that is the only way to build the factory. get() resolves
 * the search service, search repository, query provider, mapper, coroutine feature-toggle
 * repository and logger once each, left to right, and hands them to newInstance, which invokes the
 * use case constructor directly. Every get() yields a fresh use case, so any sharing of its
 * collaborators comes only from the providers themselves.
 */
package com.vallelix.feature.search.global.usecase;

import com.vallelix.api.webservice.SearchService;
import com.vallelix.storage.repository.featuretoggle.FeatureToggleRepositoryCo;
import com.vallelix.storage.repository.search.GlobalSearchRepository;
import com.vallelix.util.Logger;

import dagger.internal.Provider;

public final class GlobalSearchUseCase_Factory implements Provider<GlobalSearchUseCase> {
  private final Provider<SearchService> searchServiceProvider;

  private final Provider<GlobalSearchRepository> searchRepositoryProvider;

  /**
   * Holds the provider of GlobalSearchQueryProvider, under a field name without the global prefix
   * that the matching field in GlobalSearchForAllResultsUseCase_Factory uses.
   */
  private final Provider<GlobalSearchQueryProvider> searchQueryProvider;

  private final Provider<GlobalSearchMapper> globalSearchMapperProvider;

  private final Provider<FeatureToggleRepositoryCo> featureToggleRepositoryCoProvider;

  private final Provider<Logger> loggerProvider;

  private GlobalSearchUseCase_Factory(Provider<SearchService> searchServiceProvider,
      Provider<GlobalSearchRepository> searchRepositoryProvider,
      Provider<GlobalSearchQueryProvider> searchQueryProvider,
      Provider<GlobalSearchMapper> globalSearchMapperProvider,
      Provider<FeatureToggleRepositoryCo> featureToggleRepositoryCoProvider,
      Provider<Logger> loggerProvider) {
    this.searchServiceProvider = searchServiceProvider;
    this.searchRepositoryProvider = searchRepositoryProvider;
    this.searchQueryProvider = searchQueryProvider;
    this.globalSearchMapperProvider = globalSearchMapperProvider;
    this.featureToggleRepositoryCoProvider = featureToggleRepositoryCoProvider;
    this.loggerProvider = loggerProvider;
  }

  @Override
  public GlobalSearchUseCase get() {
    return newInstance(searchServiceProvider.get(), searchRepositoryProvider.get(), searchQueryProvider.get(), globalSearchMapperProvider.get(), featureToggleRepositoryCoProvider.get(), loggerProvider.get());
  }

  public static GlobalSearchUseCase_Factory create(Provider<SearchService> searchServiceProvider,
      Provider<GlobalSearchRepository> searchRepositoryProvider,
      Provider<GlobalSearchQueryProvider> searchQueryProvider,
      Provider<GlobalSearchMapper> globalSearchMapperProvider,
      Provider<FeatureToggleRepositoryCo> featureToggleRepositoryCoProvider,
      Provider<Logger> loggerProvider) {
    return new GlobalSearchUseCase_Factory(searchServiceProvider, searchRepositoryProvider, searchQueryProvider, globalSearchMapperProvider, featureToggleRepositoryCoProvider, loggerProvider);
  }

  /**
   * Builds the use case straight from concrete arguments with no provider lookup; the argument
   * order must match the GlobalSearchUseCase constructor exactly.
   */
  public static GlobalSearchUseCase newInstance(SearchService searchService,
      GlobalSearchRepository searchRepository, GlobalSearchQueryProvider searchQueryProvider,
      GlobalSearchMapper globalSearchMapper, FeatureToggleRepositoryCo featureToggleRepositoryCo,
      Logger logger) {
    return new GlobalSearchUseCase(searchService, searchRepository, searchQueryProvider, globalSearchMapper, featureToggleRepositoryCo, logger);
  }
}
