/*
 * Builds KnowledgeBaseSearchUseCase from a SearchService, a pages repository and a
 * GlobalSearchQueryProvider. create() captures the three providers. get() resolves them in that
 * order and hands them to newInstance(), so each call returns a new use case. Implementing
 * Provider<KnowledgeBaseSearchUseCase> lets this factory act as the use case source for
 * KnowledgeBaseSearchInteractor_Factory.
 */
package com.vallelix.feature.knowledgebase.usecase;

import com.vallelix.api.webservice.SearchService;
import com.vallelix.feature.search.global.usecase.GlobalSearchQueryProvider;
import com.vallelix.storage.repository.knowledgebase.KnowledgeBasePagesRepository;

import dagger.internal.Provider;

public final class KnowledgeBaseSearchUseCase_Factory implements Provider<KnowledgeBaseSearchUseCase> {
  private final Provider<SearchService> searchServiceProvider;

  private final Provider<KnowledgeBasePagesRepository> knowledgeBasePagesRepositoryProvider;

  /**
   * This field is a Provider of a GlobalSearchQueryProvider object. get() passes that object
   * itself to the use case, not any query value.
   */
  private final Provider<GlobalSearchQueryProvider> globalSearchQueryProvider;

  private KnowledgeBaseSearchUseCase_Factory(Provider<SearchService> searchServiceProvider,
      Provider<KnowledgeBasePagesRepository> knowledgeBasePagesRepositoryProvider,
      Provider<GlobalSearchQueryProvider> globalSearchQueryProvider) {
    this.searchServiceProvider = searchServiceProvider;
    this.knowledgeBasePagesRepositoryProvider = knowledgeBasePagesRepositoryProvider;
    this.globalSearchQueryProvider = globalSearchQueryProvider;
  }

  /**
   * Makes three provider lookups per call, in search service, repository, query provider order; an
   * exception from any of them aborts construction.
   */
  @Override
  public KnowledgeBaseSearchUseCase get() {
    return newInstance(searchServiceProvider.get(), knowledgeBasePagesRepositoryProvider.get(), globalSearchQueryProvider.get());
  }

  public static KnowledgeBaseSearchUseCase_Factory create(
      Provider<SearchService> searchServiceProvider,
      Provider<KnowledgeBasePagesRepository> knowledgeBasePagesRepositoryProvider,
      Provider<GlobalSearchQueryProvider> globalSearchQueryProvider) {
    return new KnowledgeBaseSearchUseCase_Factory(searchServiceProvider, knowledgeBasePagesRepositoryProvider, globalSearchQueryProvider);
  }

  /**
   * Parameter order must match the use case constructor; the SearchService comes first, unlike the
   * knowledge base factories, which take a KnowledgeBaseService.
   */
  public static KnowledgeBaseSearchUseCase newInstance(SearchService searchService,
      KnowledgeBasePagesRepository knowledgeBasePagesRepository,
      GlobalSearchQueryProvider globalSearchQueryProvider) {
    return new KnowledgeBaseSearchUseCase(searchService, knowledgeBasePagesRepository, globalSearchQueryProvider);
  }
}
