/*
 * Provides LoadKnowledgeBaseHomeUseCase objects from a KnowledgeBaseService and a
 * KnowledgeBaseRepository. create() stores both providers. get() resolves them service first and
 * forwards them to newInstance(), so every call constructs a new use case.
 */
package com.vallelix.feature.knowledgebase.usecase;

import com.vallelix.api.webservice.KnowledgeBaseService;
import com.vallelix.storage.repository.knowledgebase.KnowledgeBaseRepository;

import dagger.internal.Provider;

public final class LoadKnowledgeBaseHomeUseCase_Factory implements Provider<LoadKnowledgeBaseHomeUseCase> {
  private final Provider<KnowledgeBaseService> knowledgeBaseServiceProvider;

  private final Provider<KnowledgeBaseRepository> knowledgeBaseRepositoryProvider;

  private LoadKnowledgeBaseHomeUseCase_Factory(
      Provider<KnowledgeBaseService> knowledgeBaseServiceProvider,
      Provider<KnowledgeBaseRepository> knowledgeBaseRepositoryProvider) {
    this.knowledgeBaseServiceProvider = knowledgeBaseServiceProvider;
    this.knowledgeBaseRepositoryProvider = knowledgeBaseRepositoryProvider;
  }

  /**
   * Both providers are resolved anew here on each request rather than once at creation.
   */
  @Override
  public LoadKnowledgeBaseHomeUseCase get() {
    return newInstance(knowledgeBaseServiceProvider.get(), knowledgeBaseRepositoryProvider.get());
  }

  public static LoadKnowledgeBaseHomeUseCase_Factory create(
      Provider<KnowledgeBaseService> knowledgeBaseServiceProvider,
      Provider<KnowledgeBaseRepository> knowledgeBaseRepositoryProvider) {
    return new LoadKnowledgeBaseHomeUseCase_Factory(knowledgeBaseServiceProvider, knowledgeBaseRepositoryProvider);
  }

  /**
   * Service comes before repository here, matching this use case's constructor and the opposite of
   * the category factories, so argument order copied between them must be swapped.
   */
  public static LoadKnowledgeBaseHomeUseCase newInstance(KnowledgeBaseService knowledgeBaseService,
      KnowledgeBaseRepository knowledgeBaseRepository) {
    return new LoadKnowledgeBaseHomeUseCase(knowledgeBaseService, knowledgeBaseRepository);
  }
}
