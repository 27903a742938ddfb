/*
 * Builds FetchKnowledgeBaseCategoryUseCase from a single KnowledgeBaseService provider; unlike the
 * categories and highlighted-categories factories, it involves no repository. get() resolves the
 * service and delegates to newInstance(), producing a new use case per call.
 */
package com.vallelix.feature.knowledgebase.usecase;

import com.vallelix.api.webservice.KnowledgeBaseService;

import dagger.internal.Provider;

public final class FetchKnowledgeBaseCategoryUseCase_Factory implements Provider<FetchKnowledgeBaseCategoryUseCase> {
  private final Provider<KnowledgeBaseService> knowledgeBaseServiceProvider;

  private FetchKnowledgeBaseCategoryUseCase_Factory(
      Provider<KnowledgeBaseService> knowledgeBaseServiceProvider) {
    this.knowledgeBaseServiceProvider = knowledgeBaseServiceProvider;
  }

  @Override
  public FetchKnowledgeBaseCategoryUseCase get() {
    return newInstance(knowledgeBaseServiceProvider.get());
  }

  public static FetchKnowledgeBaseCategoryUseCase_Factory create(
      Provider<KnowledgeBaseService> knowledgeBaseServiceProvider) {
    return new FetchKnowledgeBaseCategoryUseCase_Factory(knowledgeBaseServiceProvider);
  }

  /**
   * Direct construction path for callers that already own a service instance.
   */
  public static FetchKnowledgeBaseCategoryUseCase newInstance(
      KnowledgeBaseService knowledgeBaseService) {
    return new FetchKnowledgeBaseCategoryUseCase(knowledgeBaseService);
  }
}
