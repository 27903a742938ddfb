/*
 * Wires a KnowledgeBaseSearchInteractor from a pages repository, a search use case,
 * SharedStorageUtils and a coroutine dispatcher. create() captures the four providers, and they
 * are only asked for values when get() runs. get() passes the results to newInstance() in
 * constructor order, and each call yields a new interactor. Because the factory implements
 * Provider<KnowledgeBaseSearchInteractor>, it can serve as the interactor source for
 * KnowledgeBaseSearchViewModel_Factory.
 */
package com.vallelix.feature.knowledgebase.search;

import com.vallelix.feature.knowledgebase.usecase.KnowledgeBaseSearchUseCase;
import com.vallelix.storage.repository.knowledgebase.KnowledgeBasePagesRepository;
import com.vallelix.util.SharedStorageUtils;

import dagger.internal.Provider;

import kotlinx.coroutines.CoroutineDispatcher;

public final class KnowledgeBaseSearchInteractor_Factory implements Provider<KnowledgeBaseSearchInteractor> {
  private final Provider<KnowledgeBasePagesRepository> knowledgeBasePagesRepositoryProvider;

  private final Provider<KnowledgeBaseSearchUseCase> knowledgeBaseSearchUseCaseProvider;

  private final Provider<SharedStorageUtils> sharedStorageUtilsProvider;

  /**
   * Typed only as CoroutineDispatcher, so which dispatcher arrives depends entirely on the binding
   * behind this provider; the interactor receives it unchanged.
   */
  private final Provider<CoroutineDispatcher> ioDispatcherProvider;

  private KnowledgeBaseSearchInteractor_Factory(
      Provider<KnowledgeBasePagesRepository> knowledgeBasePagesRepositoryProvider,
      Provider<KnowledgeBaseSearchUseCase> knowledgeBaseSearchUseCaseProvider,
      Provider<SharedStorageUtils> sharedStorageUtilsProvider,
      Provider<CoroutineDispatcher> ioDispatcherProvider) {
    this.knowledgeBasePagesRepositoryProvider = knowledgeBasePagesRepositoryProvider;
    this.knowledgeBaseSearchUseCaseProvider = knowledgeBaseSearchUseCaseProvider;
    this.sharedStorageUtilsProvider = sharedStorageUtilsProvider;
    this.ioDispatcherProvider = ioDispatcherProvider;
  }

  /**
   * Resolves every provider on each call, in the order repository, use case, storage, dispatcher.
   * A failure in any of them stops construction before the interactor exists.
   */
  @Override
  public KnowledgeBaseSearchInteractor get() {
    return newInstance(knowledgeBasePagesRepositoryProvider.get(), knowledgeBaseSearchUseCaseProvider.get(), sharedStorageUtilsProvider.get(), ioDispatcherProvider.get());
  }

  /**
   * KnowledgeBaseSearchUseCase_Factory implements Provider<KnowledgeBaseSearchUseCase> and can
   * fill the second argument.
   */
  public static KnowledgeBaseSearchInteractor_Factory create(
      Provider<KnowledgeBasePagesRepository> knowledgeBasePagesRepositoryProvider,
      Provider<KnowledgeBaseSearchUseCase> knowledgeBaseSearchUseCaseProvider,
      Provider<SharedStorageUtils> sharedStorageUtilsProvider,
      Provider<CoroutineDispatcher> ioDispatcherProvider) {
    return new KnowledgeBaseSearchInteractor_Factory(knowledgeBasePagesRepositoryProvider, knowledgeBaseSearchUseCaseProvider, sharedStorageUtilsProvider, ioDispatcherProvider);
  }

  /**
   * Bypasses providers entirely, for code that already has the four dependencies in hand; the
   * parameter order must follow the interactor constructor.
   */
  public static KnowledgeBaseSearchInteractor newInstance(
      KnowledgeBasePagesRepository knowledgeBasePagesRepository,
      KnowledgeBaseSearchUseCase knowledgeBaseSearchUseCase,
      SharedStorageUtils sharedStorageUtils, CoroutineDispatcher ioDispatcher) {
    return new KnowledgeBaseSearchInteractor(knowledgeBasePagesRepository, knowledgeBaseSearchUseCase, sharedStorageUtils, ioDispatcher);
  }
}
