/*
 * Supplies FetchKnowledgeBaseCategoriesUseCase objects built from a KnowledgeBaseRepository and a
 * KnowledgeBaseService. create() keeps the two providers. get() calls both in
 * repository-then-service order and forwards the results to newInstance(), so each get()
 * constructs a new use case.
 */
package com.vallelix.feature.knowledgebase.usecase;

import com.vallelix.api.webservice.KnowledgeBaseService;
import com.vallelix.storage.repository.knowledgebase.KnowledgeBaseRepository;

import dagger.internal.Provider;

public final class FetchKnowledgeBaseCategoriesUseCase_Factory implements Provider<FetchKnowledgeBaseCategoriesUseCase> {
  private final Provider<KnowledgeBaseRepository> knowledgeBaseRepositoryProvider;

  private final Provider<KnowledgeBaseService> knowledgeBaseServiceProvider;

  private FetchKnowledgeBaseCategoriesUseCase_Factory(
      Provider<KnowledgeBaseRepository> knowledgeBaseRepositoryProvider,
      Provider<KnowledgeBaseService> knowledgeBaseServiceProvider) {
    this.knowledgeBaseRepositoryProvider = knowledgeBaseRepositoryProvider;
    this.knowledgeBaseServiceProvider = knowledgeBaseServiceProvider;
  }

  /**
   * Provider lookups happen here rather than in create(), so a binding is only touched when a use
   * case is actually requested.
   */
  @Override
  public FetchKnowledgeBaseCategoriesUseCase get() {
    return newInstance(knowledgeBaseRepositoryProvider.get(), knowledgeBaseServiceProvider.get());
  }

  public static FetchKnowledgeBaseCategoriesUseCase_Factory create(
      Provider<KnowledgeBaseRepository> knowledgeBaseRepositoryProvider,
      Provider<KnowledgeBaseService> knowledgeBaseServiceProvider) {
    return new FetchKnowledgeBaseCategoriesUseCase_Factory(knowledgeBaseRepositoryProvider, knowledgeBaseServiceProvider);
  }

  /**
   * Takes the repository before the service, the reverse of LoadKnowledgeBaseHomeUseCase_Factory,
   * so argument order copied between the two must be swapped.
   */
  public static FetchKnowledgeBaseCategoriesUseCase newInstance(
      KnowledgeBaseRepository knowledgeBaseRepository, KnowledgeBaseService knowledgeBaseService) {
    return new FetchKnowledgeBaseCategoriesUseCase(knowledgeBaseRepository, knowledgeBaseService);
  }
}
