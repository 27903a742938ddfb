/*
 * Supplies CategoryContentViewModel instances for Dagger by combining a CategoryContentInteractor,
 * a pages view-model delegate, KnowledgeBaseMappers and a Logger. get resolves the four providers
 * in that order and passes the values through newInstance to the view model's constructor.
 */
package com.vallelix.feature.knowledgebase.category.content;

import com.vallelix.feature.knowledgebase.KnowledgeBaseMappers;
import com.vallelix.feature.knowledgebase.pages.KnowledgeBasePagesViewModelDelegate;
import com.vallelix.util.Logger;

import dagger.internal.Provider;

@SuppressWarnings({
    "unchecked",
    "rawtypes",
    "KotlinInternal",
    "KotlinInternalInJava"
})
public final class CategoryContentViewModel_Factory implements Provider<CategoryContentViewModel> {
  private final Provider<CategoryContentInteractor> interactorProvider;

  // The provider is typed to the nested Impl class rather than to
  // KnowledgeBasePagesViewModelDelegate itself, so the binding must supply that concrete class;
  // newInstance takes the same Impl type.
  private final Provider<KnowledgeBasePagesViewModelDelegate.Impl> knowledgeBasePagesViewModelDelegateProvider;

  private final Provider<KnowledgeBaseMappers> knowledgeBaseMappersProvider;

  private final Provider<Logger> loggerProvider;

  // Private, so instances come only from create, which keeps the four providers in the same order
  // as this parameter list.
  private CategoryContentViewModel_Factory(Provider<CategoryContentInteractor> interactorProvider,
      Provider<KnowledgeBasePagesViewModelDelegate.Impl> knowledgeBasePagesViewModelDelegateProvider,
      Provider<KnowledgeBaseMappers> knowledgeBaseMappersProvider,
      Provider<Logger> loggerProvider) {
    this.interactorProvider = interactorProvider;
    this.knowledgeBasePagesViewModelDelegateProvider = knowledgeBasePagesViewModelDelegateProvider;
    this.knowledgeBaseMappersProvider = knowledgeBaseMappersProvider;
    this.loggerProvider = loggerProvider;
  }

  @Override
  public CategoryContentViewModel get() {
    return newInstance(interactorProvider.get(), knowledgeBasePagesViewModelDelegateProvider.get(), knowledgeBaseMappersProvider.get(), loggerProvider.get());
  }

  public static CategoryContentViewModel_Factory create(
      Provider<CategoryContentInteractor> interactorProvider,
      Provider<KnowledgeBasePagesViewModelDelegate.Impl> knowledgeBasePagesViewModelDelegateProvider,
      Provider<KnowledgeBaseMappers> knowledgeBaseMappersProvider,
      Provider<Logger> loggerProvider) {
    return new CategoryContentViewModel_Factory(interactorProvider, knowledgeBasePagesViewModelDelegateProvider, knowledgeBaseMappersProvider, loggerProvider);
  }

  // The mappers value arrives under the parameter name knowledgeBaseMapper and goes to the
  // constructor as the third argument. No value is checked for null before the constructor runs.
  public static CategoryContentViewModel newInstance(CategoryContentInteractor interactor,
      KnowledgeBasePagesViewModelDelegate.Impl knowledgeBasePagesViewModelDelegate,
      KnowledgeBaseMappers knowledgeBaseMapper, Logger logger) {
    return new CategoryContentViewModel(interactor, knowledgeBasePagesViewModelDelegate, knowledgeBaseMapper, logger);
  }
}
