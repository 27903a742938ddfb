/*
 * Creates FetchKnowledgeBaseHighlightedCategoriesUseCase objects from a KnowledgeBaseRepository
 * and a KnowledgeBaseService, in the same shape as the categories factory. create() captures the
 * providers, which are resolved only when get() runs. get() passes them to newInstance() in
 * repository-then-service order, and each call gives a new use case.
 */
package com.vallelix.feature.knowledgebase.usecase;

import com.vallelix.api.webservice.KnowledgeBaseService;
import com.vallelix.storage.repository.knowledgebase.KnowledgeBaseRepository;

import dagger.internal.Provider;

public final class FetchKnowledgeBaseHighlightedCategoriesUseCase_Factory implements Provider<FetchKnowledgeBaseHighlightedCategoriesUseCase> {
  private final Provider<KnowledgeBaseRepository> knowledgeBaseRepositoryProvider;

  private final Provider<KnowledgeBaseService> knowledgeBaseServiceProvider;

  private FetchKnowledgeBaseHighlightedCategoriesUseCase_Factory(
      Provider<KnowledgeBaseRepository> knowledgeBaseRepositoryProvider,
      Provider<KnowledgeBaseService> knowledgeBaseServiceProvider) {
    this.knowledgeBaseRepositoryProvider = knowledgeBaseRepositoryProvider;
    this.knowledgeBaseServiceProvider = knowledgeBaseServiceProvider;
  }

  /**
   * Both providers are queried on every call. If either throws, the exception reaches the caller
   * and no use case is created.
   */
  @Override
  public FetchKnowledgeBaseHighlightedCategoriesUseCase get() {
    return newInstance(knowledgeBaseRepositoryProvider.get(), knowledgeBaseServiceProvider.get());
  }

  public static FetchKnowledgeBaseHighlightedCategoriesUseCase_Factory create(
      Provider<KnowledgeBaseRepository> knowledgeBaseRepositoryProvider,
      Provider<KnowledgeBaseService> knowledgeBaseServiceProvider) {
    return new FetchKnowledgeBaseHighlightedCategoriesUseCase_Factory(knowledgeBaseRepositoryProvider, knowledgeBaseServiceProvider);
  }

  /**
   * Repository comes before service, as in the constructor. Any change to that constructor must be
   * mirrored in this signature and in get().
   */
  public static FetchKnowledgeBaseHighlightedCategoriesUseCase newInstance(
      KnowledgeBaseRepository knowledgeBaseRepository,
      KnowledgeBaseService knowledgeBaseService) {
    return new FetchKnowledgeBaseHighlightedCategoriesUseCase(knowledgeBaseRepository, knowledgeBaseService);
  }
}
