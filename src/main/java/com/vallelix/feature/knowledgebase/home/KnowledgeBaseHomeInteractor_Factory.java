/*
 * Builds KnowledgeBaseHomeInteractor objects from six providers: the pages interactor delegate, a
 * use case for highlighted categories, shared preferences, a use case for loading the home, the
 * knowledge base repository and a coroutine dispatcher. create records the providers, and get
 * resolves each one once and passes the results to newInstance, which calls the interactor
 * constructor, so each get yields a new interactor. Whether dependencies are shared across
 * interactors rests on the supplied providers.
 */
package com.vallelix.feature.knowledgebase.home;

import com.vallelix.feature.knowledgebase.pages.KnowledgeBasePagesInteractorDelegate;
import com.vallelix.feature.knowledgebase.usecase.FetchKnowledgeBaseHighlightedCategoriesUseCase;
import com.vallelix.feature.knowledgebase.usecase.LoadKnowledgeBaseHomeUseCase;
import com.vallelix.storage.repository.SharedPreferenceRepository;
import com.vallelix.storage.repository.knowledgebase.KnowledgeBaseRepository;

import dagger.internal.Provider;

import kotlinx.coroutines.CoroutineDispatcher;

public final class KnowledgeBaseHomeInteractor_Factory implements Provider<KnowledgeBaseHomeInteractor> {
  private final Provider<KnowledgeBasePagesInteractorDelegate> knowledgeBasePagesInteractorDelegateProvider;

  private final Provider<FetchKnowledgeBaseHighlightedCategoriesUseCase> fetchKnowledgeBaseHighlightedCategoriesUseCaseProvider;

  private final Provider<SharedPreferenceRepository> sharedPreferenceRepositoryProvider;

  private final Provider<LoadKnowledgeBaseHomeUseCase> loadKnowledgeBaseHomeUseCaseProvider;

  private final Provider<KnowledgeBaseRepository> knowledgeBaseRepositoryProvider;

  /**
   * Only the CoroutineDispatcher type is fixed here; the dispatcher actually used comes from the
   * provider passed to create.
   */
  private final Provider<CoroutineDispatcher> ioDispatcherProvider;

  /**
   * Private and free of checks: the six providers are kept exactly as passed, and a null one shows
   * up only as a NullPointerException when get runs.
   */
  private KnowledgeBaseHomeInteractor_Factory(
      Provider<KnowledgeBasePagesInteractorDelegate> knowledgeBasePagesInteractorDelegateProvider,
      Provider<FetchKnowledgeBaseHighlightedCategoriesUseCase> fetchKnowledgeBaseHighlightedCategoriesUseCaseProvider,
      Provider<SharedPreferenceRepository> sharedPreferenceRepositoryProvider,
      Provider<LoadKnowledgeBaseHomeUseCase> loadKnowledgeBaseHomeUseCaseProvider,
      Provider<KnowledgeBaseRepository> knowledgeBaseRepositoryProvider,
      Provider<CoroutineDispatcher> ioDispatcherProvider) {
    this.knowledgeBasePagesInteractorDelegateProvider = knowledgeBasePagesInteractorDelegateProvider;
    this.fetchKnowledgeBaseHighlightedCategoriesUseCaseProvider = fetchKnowledgeBaseHighlightedCategoriesUseCaseProvider;
    this.sharedPreferenceRepositoryProvider = sharedPreferenceRepositoryProvider;
    this.loadKnowledgeBaseHomeUseCaseProvider = loadKnowledgeBaseHomeUseCaseProvider;
    this.knowledgeBaseRepositoryProvider = knowledgeBaseRepositoryProvider;
    this.ioDispatcherProvider = ioDispatcherProvider;
  }

  @Override
  public KnowledgeBaseHomeInteractor get() {
    // Providers run left to right in the constructor's parameter order. A failure in any of them,
    // such as the repository provider, stops the build before the dispatcher provider is reached,
    // and no interactor is returned.
    return newInstance(knowledgeBasePagesInteractorDelegateProvider.get(), fetchKnowledgeBaseHighlightedCategoriesUseCaseProvider.get(), sharedPreferenceRepositoryProvider.get(), loadKnowledgeBaseHomeUseCaseProvider.get(), knowledgeBaseRepositoryProvider.get(), ioDispatcherProvider.get());
  }

  /**
   * Static entry point for the graph. It calls no provider, so creating the factory has no side
   * effect on the dependencies.
   */
  public static KnowledgeBaseHomeInteractor_Factory create(
      Provider<KnowledgeBasePagesInteractorDelegate> knowledgeBasePagesInteractorDelegateProvider,
      Provider<FetchKnowledgeBaseHighlightedCategoriesUseCase> fetchKnowledgeBaseHighlightedCategoriesUseCaseProvider,
      Provider<SharedPreferenceRepository> sharedPreferenceRepositoryProvider,
      Provider<LoadKnowledgeBaseHomeUseCase> loadKnowledgeBaseHomeUseCaseProvider,
      Provider<KnowledgeBaseRepository> knowledgeBaseRepositoryProvider,
      Provider<CoroutineDispatcher> ioDispatcherProvider) {
    return new KnowledgeBaseHomeInteractor_Factory(knowledgeBasePagesInteractorDelegateProvider, fetchKnowledgeBaseHighlightedCategoriesUseCaseProvider, sharedPreferenceRepositoryProvider, loadKnowledgeBaseHomeUseCaseProvider, knowledgeBaseRepositoryProvider, ioDispatcherProvider);
  }

  /**
   * Direct constructor route for callers that already hold all six values. The parameter list must
   * match the interactor's constructor position by position.
   */
  public static KnowledgeBaseHomeInteractor newInstance(
      KnowledgeBasePagesInteractorDelegate knowledgeBasePagesInteractorDelegate,
      FetchKnowledgeBaseHighlightedCategoriesUseCase fetchKnowledgeBaseHighlightedCategoriesUseCase,
      SharedPreferenceRepository sharedPreferenceRepository,
      LoadKnowledgeBaseHomeUseCase loadKnowledgeBaseHomeUseCase,
      KnowledgeBaseRepository knowledgeBaseRepository, CoroutineDispatcher ioDispatcher) {
    return new KnowledgeBaseHomeInteractor(knowledgeBasePagesInteractorDelegate, fetchKnowledgeBaseHighlightedCategoriesUseCase, sharedPreferenceRepository, loadKnowledgeBaseHomeUseCase, knowledgeBaseRepository, ioDispatcher);
  }
}
