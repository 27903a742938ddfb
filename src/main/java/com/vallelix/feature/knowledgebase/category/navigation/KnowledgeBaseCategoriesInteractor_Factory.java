/*
 * Builds KnowledgeBaseCategoriesInteractor objects for a Dagger object graph: create wraps four
 * dependency providers, and get pulls one value from each and hands them to newInstance, which
 * calls the interactor's constructor. Every get call builds a fresh interactor. Whether the four
 * dependencies are shared between those interactors depends on the providers passed to create.
 */
package com.vallelix.feature.knowledgebase.category.navigation;

import com.vallelix.feature.knowledgebase.pages.KnowledgeBasePagesInteractorDelegate;
import com.vallelix.feature.knowledgebase.usecase.FetchKnowledgeBaseCategoriesUseCase;
import com.vallelix.storage.repository.knowledgebase.KnowledgeBaseRepository;
import com.vallelix.util.SharedStorageUtils;

import dagger.internal.Provider;

/**
 * Holds no state besides the four providers fixed at construction, so one factory can serve any
 * number of get calls.
 */
public final class KnowledgeBaseCategoriesInteractor_Factory implements Provider<KnowledgeBaseCategoriesInteractor> {
  private final Provider<KnowledgeBasePagesInteractorDelegate> knowledgeBasePagesInteractorDelegateProvider;

  private final Provider<FetchKnowledgeBaseCategoriesUseCase> fetchKnowledgeBaseCategoriesUseCaseProvider;

  private final Provider<KnowledgeBaseRepository> knowledgeBaseRepositoryProvider;

  private final Provider<SharedStorageUtils> sharedStorageUtilsProvider;

  /**
   * Private so that instances come only from create. The providers are stored without a null
   * check, so a null one fails with a NullPointerException at the first get rather than here.
   */
  private KnowledgeBaseCategoriesInteractor_Factory(
      Provider<KnowledgeBasePagesInteractorDelegate> knowledgeBasePagesInteractorDelegateProvider,
      Provider<FetchKnowledgeBaseCategoriesUseCase> fetchKnowledgeBaseCategoriesUseCaseProvider,
      Provider<KnowledgeBaseRepository> knowledgeBaseRepositoryProvider,
      Provider<SharedStorageUtils> sharedStorageUtilsProvider) {
    this.knowledgeBasePagesInteractorDelegateProvider = knowledgeBasePagesInteractorDelegateProvider;
    this.fetchKnowledgeBaseCategoriesUseCaseProvider = fetchKnowledgeBaseCategoriesUseCaseProvider;
    this.knowledgeBaseRepositoryProvider = knowledgeBaseRepositoryProvider;
    this.sharedStorageUtilsProvider = sharedStorageUtilsProvider;
  }

  @Override
  public KnowledgeBaseCategoriesInteractor get() {
    // Java evaluates the arguments left to right, so the providers are queried in constructor
    // order. If one throws, the later ones are not asked and no interactor is built.
    return newInstance(knowledgeBasePagesInteractorDelegateProvider.get(), fetchKnowledgeBaseCategoriesUseCaseProvider.get(), knowledgeBaseRepositoryProvider.get(), sharedStorageUtilsProvider.get());
  }

  public static KnowledgeBaseCategoriesInteractor_Factory create(
      Provider<KnowledgeBasePagesInteractorDelegate> knowledgeBasePagesInteractorDelegateProvider,
      Provider<FetchKnowledgeBaseCategoriesUseCase> fetchKnowledgeBaseCategoriesUseCaseProvider,
      Provider<KnowledgeBaseRepository> knowledgeBaseRepositoryProvider,
      Provider<SharedStorageUtils> sharedStorageUtilsProvider) {
    return new KnowledgeBaseCategoriesInteractor_Factory(knowledgeBasePagesInteractorDelegateProvider, fetchKnowledgeBaseCategoriesUseCaseProvider, knowledgeBaseRepositoryProvider, sharedStorageUtilsProvider);
  }

  /**
   * Builds the interactor straight from ready values, bypassing providers. The parameter order
   * mirrors the interactor's constructor, and each argument is passed through unchanged.
   */
  public static KnowledgeBaseCategoriesInteractor newInstance(
      KnowledgeBasePagesInteractorDelegate knowledgeBasePagesInteractorDelegate,
      FetchKnowledgeBaseCategoriesUseCase fetchKnowledgeBaseCategoriesUseCase,
      KnowledgeBaseRepository knowledgeBaseRepository, SharedStorageUtils sharedStorageUtils) {
    return new KnowledgeBaseCategoriesInteractor(knowledgeBasePagesInteractorDelegate, fetchKnowledgeBaseCategoriesUseCase, knowledgeBaseRepository, sharedStorageUtils);
  }
}
