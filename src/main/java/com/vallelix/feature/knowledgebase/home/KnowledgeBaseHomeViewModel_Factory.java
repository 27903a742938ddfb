/*
 * Creates KnowledgeBaseHomeViewModel objects. get resolves the home interactor, logger, mappers
 * and pages view-model delegate implementation from their providers and hands them to newInstance,
 * so each call yields a new view model.
 */
package com.vallelix.feature.knowledgebase.home;

import com.vallelix.feature.knowledgebase.KnowledgeBaseMappers;
import com.vallelix.feature.knowledgebase.pages.KnowledgeBasePagesViewModelDelegate;
import com.vallelix.util.Logger;

import dagger.internal.Provider;

public final class KnowledgeBaseHomeViewModel_Factory implements Provider<KnowledgeBaseHomeViewModel> {
  private final Provider<KnowledgeBaseHomeInteractor> interactorProvider;

  private final Provider<Logger> loggerProvider;

  private final Provider<KnowledgeBaseMappers> knowledgeBaseMappersProvider;

  private final Provider<KnowledgeBasePagesViewModelDelegate.Impl> knowledgeBasePagesViewModelDelegateProvider;

  /**
   * The parameter order here is interactor, logger, mappers, delegate, unlike the categories view
   * model factory, because newInstance follows this view model's own constructor.
   */
  private KnowledgeBaseHomeViewModel_Factory(Provider<KnowledgeBaseHomeInteractor> interactorProvider,
      Provider<Logger> loggerProvider,
      Provider<KnowledgeBaseMappers> knowledgeBaseMappersProvider,
      Provider<KnowledgeBasePagesViewModelDelegate.Impl> knowledgeBasePagesViewModelDelegateProvider) {
    this.interactorProvider = interactorProvider;
    this.loggerProvider = loggerProvider;
    this.knowledgeBaseMappersProvider = knowledgeBaseMappersProvider;
    this.knowledgeBasePagesViewModelDelegateProvider = knowledgeBasePagesViewModelDelegateProvider;
  }

  @Override
  public KnowledgeBaseHomeViewModel get() {
    // Calls get once on each provider per call, evaluated left to right. A throw from any provider
    // leaves no view model built.
    return newInstance(interactorProvider.get(), loggerProvider.get(), knowledgeBaseMappersProvider.get(), knowledgeBasePagesViewModelDelegateProvider.get());
  }

  /**
   * Keeps the providers without calling them, so no dependency is created until the first get.
   */
  public static KnowledgeBaseHomeViewModel_Factory create(
      Provider<KnowledgeBaseHomeInteractor> interactorProvider, Provider<Logger> loggerProvider,
      Provider<KnowledgeBaseMappers> knowledgeBaseMappersProvider,
      Provider<KnowledgeBasePagesViewModelDelegate.Impl> knowledgeBasePagesViewModelDelegateProvider) {
    return new KnowledgeBaseHomeViewModel_Factory(interactorProvider, loggerProvider, knowledgeBaseMappersProvider, knowledgeBasePagesViewModelDelegateProvider);
  }

  /**
   * Positional pass-through to the view model constructor. Adding a dependency means changing this
   * list, create, get and the constructor together.
   */
  public static KnowledgeBaseHomeViewModel newInstance(KnowledgeBaseHomeInteractor interactor,
      Logger logger, KnowledgeBaseMappers knowledgeBaseMappers,
      KnowledgeBasePagesViewModelDelegate.Impl knowledgeBasePagesViewModelDelegate) {
    return new KnowledgeBaseHomeViewModel(interactor, logger, knowledgeBaseMappers, knowledgeBasePagesViewModelDelegate);
  }
}
