/*
 * Supplies FetchKnowledgeBasePagesUseCase objects built from a KnowledgeBasePagesRepository and a
 * KnowledgeBaseService. create() stores the providers, get() resolves both and calls
 * newInstance(), and each call yields a new use case. Because this class implements
 * Provider<FetchKnowledgeBasePagesUseCase>, it can be passed as the first argument to
 * KnowledgeBasePagesInteractorDelegate_Factory.create().
 */
package com.vallelix.feature.knowledgebase.usecase;

import com.vallelix.api.webservice.KnowledgeBaseService;
import com.vallelix.storage.repository.knowledgebase.KnowledgeBasePagesRepository;

import dagger.internal.Provider;

public final class FetchKnowledgeBasePagesUseCase_Factory implements Provider<FetchKnowledgeBasePagesUseCase> {
  /**
   * Holds the pages repository provider, a different type from the KnowledgeBaseRepository used by
   * the category factories.
   */
  private final Provider<KnowledgeBasePagesRepository> knowledgeBasePagesRepositoryProvider;

  private final Provider<KnowledgeBaseService> knowledgeBaseServiceProvider;

  private FetchKnowledgeBasePagesUseCase_Factory(
      Provider<KnowledgeBasePagesRepository> knowledgeBasePagesRepositoryProvider,
      Provider<KnowledgeBaseService> knowledgeBaseServiceProvider) {
    this.knowledgeBasePagesRepositoryProvider = knowledgeBasePagesRepositoryProvider;
    this.knowledgeBaseServiceProvider = knowledgeBaseServiceProvider;
  }

  /**
   * Resolves repository then service on each call and builds a fresh use case; nothing is reused
   * between calls.
   */
  @Override
  public FetchKnowledgeBasePagesUseCase get() {
    return newInstance(knowledgeBasePagesRepositoryProvider.get(), knowledgeBaseServiceProvider.get());
  }

  public static FetchKnowledgeBasePagesUseCase_Factory create(
      Provider<KnowledgeBasePagesRepository> knowledgeBasePagesRepositoryProvider,
      Provider<KnowledgeBaseService> knowledgeBaseServiceProvider) {
    return new FetchKnowledgeBasePagesUseCase_Factory(knowledgeBasePagesRepositoryProvider, knowledgeBaseServiceProvider);
  }

  public static FetchKnowledgeBasePagesUseCase newInstance(
      KnowledgeBasePagesRepository knowledgeBasePagesRepository,
      KnowledgeBaseService knowledgeBaseService) {
    return new FetchKnowledgeBasePagesUseCase(knowledgeBasePagesRepository, knowledgeBaseService);
  }
}
