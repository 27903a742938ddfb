/*
 * Supplies KnowledgeBaseCategoriesViewModel objects. create captures providers for the categories
 * interactor, the pages view-model delegate implementation, the mappers and the logger, and each
 * get resolves all four and constructs a new view model through newInstance.
 */
package com.vallelix.feature.knowledgebase.category.navigation;

import com.vallelix.feature.knowledgebase.KnowledgeBaseMappers;
import com.vallelix.feature.knowledgebase.pages.KnowledgeBasePagesViewModelDelegate;
import com.vallelix.util.Logger;

import dagger.internal.Provider;

public final class KnowledgeBaseCategoriesViewModel_Factory implements Provider<KnowledgeBaseCategoriesViewModel> {
  private final Provider<KnowledgeBaseCategoriesInteractor> interactorProvider;

  /**
   * Typed to the nested Impl class rather than the enclosing KnowledgeBasePagesViewModelDelegate
   * type, so the view model receives that Impl type itself.
   */
  private final Provider<KnowledgeBasePagesViewModelDelegate.Impl> knowledgeBasePagesViewModelDelegateProvider;

  private final Provider<KnowledgeBaseMappers> knowledgeBaseMappersProvider;

  private final Provider<Logger> loggerProvider;

  private KnowledgeBaseCategoriesViewModel_Factory(
      Provider<KnowledgeBaseCategoriesInteractor> interactorProvider,
      Provider<KnowledgeBasePagesViewModelDelegate.Impl> knowledgeBasePagesViewModelDelegateProvider,
      Provider<KnowledgeBaseMappers> knowledgeBaseMappersProvider,
      Provider<Logger> loggerProvider) {
    this.interactorProvider = interactorProvider;
    this.knowledgeBasePagesViewModelDelegateProvider = knowledgeBasePagesViewModelDelegateProvider;
    this.knowledgeBaseMappersProvider = knowledgeBaseMappersProvider;
    this.loggerProvider = loggerProvider;
  }

  @Override
  public KnowledgeBaseCategoriesViewModel get() {
    // A new view model comes back on every call. The interactor inside it is whatever
    // interactorProvider returns, which may also be a fresh instance, depending on that provider.
    return newInstance(interactorProvider.get(), knowledgeBasePagesViewModelDelegateProvider.get(), knowledgeBaseMappersProvider.get(), loggerProvider.get());
  }

  public static KnowledgeBaseCategoriesViewModel_Factory create(
      Provider<KnowledgeBaseCategoriesInteractor> interactorProvider,
      Provider<KnowledgeBasePagesViewModelDelegate.Impl> knowledgeBasePagesViewModelDelegateProvider,
      Provider<KnowledgeBaseMappers> knowledgeBaseMappersProvider,
      Provider<Logger> loggerProvider) {
    return new KnowledgeBaseCategoriesViewModel_Factory(interactorProvider, knowledgeBasePagesViewModelDelegateProvider, knowledgeBaseMappersProvider, loggerProvider);
  }

  /**
   * Passes its four arguments positionally to the view model constructor. Keep this order in step
   * with create, get and that constructor when adding a dependency.
   */
  public static KnowledgeBaseCategoriesViewModel newInstance(
      KnowledgeBaseCategoriesInteractor interactor,
      KnowledgeBasePagesViewModelDelegate.Impl knowledgeBasePagesViewModelDelegate,
      KnowledgeBaseMappers knowledgeBaseMappers, Logger logger) {
    return new KnowledgeBaseCategoriesViewModel(interactor, knowledgeBasePagesViewModelDelegate, knowledgeBaseMappers, logger);
  }
}
