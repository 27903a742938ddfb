/*
 * Produces KnowledgebaseSharedInteractor objects from three providers: a knowledge base
 * repository, a share URL use case and a coroutine dispatcher. Each get resolves them afresh and
 * builds a new interactor.
 */
package com.vallelix.feature.knowledgebase.common;

import com.vallelix.storage.repository.knowledgebase.KnowledgeBaseRepository;
import com.vallelix.usecase.share.GetShareUrlUseCase;

import dagger.internal.Provider;

import kotlinx.coroutines.CoroutineDispatcher;

public final class KnowledgebaseSharedInteractor_Factory implements Provider<KnowledgebaseSharedInteractor> {
  private final Provider<KnowledgeBaseRepository> knowledgeBaseRepositoryProvider;

  private final Provider<GetShareUrlUseCase> getShareUrlUseCaseProvider;

  /**
   * Declared only as CoroutineDispatcher, so the dispatcher the interactor receives is settled by
   * the provider given to create, not by this class.
   */
  private final Provider<CoroutineDispatcher> ioDispatcherProvider;

  private KnowledgebaseSharedInteractor_Factory(
      Provider<KnowledgeBaseRepository> knowledgeBaseRepositoryProvider,
      Provider<GetShareUrlUseCase> getShareUrlUseCaseProvider,
      Provider<CoroutineDispatcher> ioDispatcherProvider) {
    this.knowledgeBaseRepositoryProvider = knowledgeBaseRepositoryProvider;
    this.getShareUrlUseCaseProvider = getShareUrlUseCaseProvider;
    this.ioDispatcherProvider = ioDispatcherProvider;
  }

  @Override
  public KnowledgebaseSharedInteractor get() {
    // Each call invokes all three providers once, in constructor order, before the interactor
    // exists.
    return newInstance(knowledgeBaseRepositoryProvider.get(), getShareUrlUseCaseProvider.get(), ioDispatcherProvider.get());
  }

  /**
   * The only public way to obtain this factory; it stores the providers and calls none of them.
   */
  public static KnowledgebaseSharedInteractor_Factory create(
      Provider<KnowledgeBaseRepository> knowledgeBaseRepositoryProvider,
      Provider<GetShareUrlUseCase> getShareUrlUseCaseProvider,
      Provider<CoroutineDispatcher> ioDispatcherProvider) {
    return new KnowledgebaseSharedInteractor_Factory(knowledgeBaseRepositoryProvider, getShareUrlUseCaseProvider, ioDispatcherProvider);
  }

  /**
   * Lets callers that already hold the three values build the interactor without going through
   * providers.
   */
  public static KnowledgebaseSharedInteractor newInstance(
      KnowledgeBaseRepository knowledgeBaseRepository, GetShareUrlUseCase getShareUrlUseCase,
      CoroutineDispatcher ioDispatcher) {
    return new KnowledgebaseSharedInteractor(knowledgeBaseRepository, getShareUrlUseCase, ioDispatcher);
  }
}
