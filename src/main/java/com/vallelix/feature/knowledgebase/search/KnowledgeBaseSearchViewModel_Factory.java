/*
 * Produces KnowledgeBaseSearchViewModel instances from mappers, a pages repository and a search
 * interactor. create() stores three providers, and get() resolves them in that order and passes
 * the values to newInstance(). When the interactor provider is a
 * KnowledgeBaseSearchInteractor_Factory, each view model get() also builds a fresh interactor,
 * which in turn pulls its own four dependencies.
 */
package com.vallelix.feature.knowledgebase.search;

import com.vallelix.feature.knowledgebase.KnowledgeBaseMappers;
import com.vallelix.storage.repository.knowledgebase.KnowledgeBasePagesRepository;

import dagger.internal.Provider;

public final class KnowledgeBaseSearchViewModel_Factory implements Provider<KnowledgeBaseSearchViewModel> {
  private final Provider<KnowledgeBaseMappers> knowledgeBaseMappersProvider;

  private final Provider<KnowledgeBasePagesRepository> knowledgeBasePagesRepositoryProvider;

  /**
   * The interactor also takes a KnowledgeBasePagesRepository, so the view model can reach a
   * repository by two routes; whether both are the same object depends on how that binding is
   * provided.
   */
  private final Provider<KnowledgeBaseSearchInteractor> interactorProvider;

  private KnowledgeBaseSearchViewModel_Factory(
      Provider<KnowledgeBaseMappers> knowledgeBaseMappersProvider,
      Provider<KnowledgeBasePagesRepository> knowledgeBasePagesRepositoryProvider,
      Provider<KnowledgeBaseSearchInteractor> interactorProvider) {
    this.knowledgeBaseMappersProvider = knowledgeBaseMappersProvider;
    this.knowledgeBasePagesRepositoryProvider = knowledgeBasePagesRepositoryProvider;
    this.interactorProvider = interactorProvider;
  }

  /**
   * Returns a new view model on every call; nothing is cached here.
   */
  @Override
  public KnowledgeBaseSearchViewModel get() {
    return newInstance(knowledgeBaseMappersProvider.get(), knowledgeBasePagesRepositoryProvider.get(), interactorProvider.get());
  }

  public static KnowledgeBaseSearchViewModel_Factory create(
      Provider<KnowledgeBaseMappers> knowledgeBaseMappersProvider,
      Provider<KnowledgeBasePagesRepository> knowledgeBasePagesRepositoryProvider,
      Provider<KnowledgeBaseSearchInteractor> interactorProvider) {
    return new KnowledgeBaseSearchViewModel_Factory(knowledgeBaseMappersProvider, knowledgeBasePagesRepositoryProvider, interactorProvider);
  }

  /**
   * Direct construction path; the argument order is mappers, repository, interactor, as in the
   * constructor.
   */
  public static KnowledgeBaseSearchViewModel newInstance(
      KnowledgeBaseMappers knowledgeBaseMappers,
      KnowledgeBasePagesRepository knowledgeBasePagesRepository,
      KnowledgeBaseSearchInteractor interactor) {
    return new KnowledgeBaseSearchViewModel(knowledgeBaseMappers, knowledgeBasePagesRepository, interactor);
  }
}
