/*
 * Builds CategoryContentInteractor objects for Dagger from four providers: a use case that fetches
 * a knowledge-base category, a pages interactor delegate, shared storage utilities and a
 * feature-toggle repository. create captures the providers without resolving them. Each get call
 * resolves all four and passes them through newInstance to the interactor's constructor. Because
 * values are resolved on every get call, whether two interactors share a delegate or repository
 * depends on how those providers are scoped.
 */
package com.vallelix.feature.knowledgebase.category.content;

import com.vallelix.feature.knowledgebase.pages.KnowledgeBasePagesInteractorDelegate;
import com.vallelix.feature.knowledgebase.usecase.FetchKnowledgeBaseCategoryUseCase;
import com.vallelix.storage.repository.featuretoggle.FeatureToggleRepositoryCo;
import com.vallelix.util.SharedStorageUtils;

import dagger.internal.Provider;

@SuppressWarnings({
    "unchecked",
    "rawtypes",
    "KotlinInternal",
    "KotlinInternalInJava"
})
public final class CategoryContentInteractor_Factory implements Provider<CategoryContentInteractor> {
  private final Provider<FetchKnowledgeBaseCategoryUseCase> fetchKnowledgeBaseCategoryUseCaseProvider;

  // The delegate is requested by the type KnowledgeBasePagesInteractorDelegate; the binding behind
  // this provider decides which implementation arrives.
  private final Provider<KnowledgeBasePagesInteractorDelegate> knowledgeBasePagesInteractorDelegateProvider;

  private final Provider<SharedStorageUtils> sharedStorageUtilsProvider;

  private final Provider<FeatureToggleRepositoryCo> featureToggleRepositoryProvider;

  private CategoryContentInteractor_Factory(
      Provider<FetchKnowledgeBaseCategoryUseCase> fetchKnowledgeBaseCategoryUseCaseProvider,
      Provider<KnowledgeBasePagesInteractorDelegate> knowledgeBasePagesInteractorDelegateProvider,
      Provider<SharedStorageUtils> sharedStorageUtilsProvider,
      Provider<FeatureToggleRepositoryCo> featureToggleRepositoryProvider) {
    this.fetchKnowledgeBaseCategoryUseCaseProvider = fetchKnowledgeBaseCategoryUseCaseProvider;
    this.knowledgeBasePagesInteractorDelegateProvider = knowledgeBasePagesInteractorDelegateProvider;
    this.sharedStorageUtilsProvider = sharedStorageUtilsProvider;
    this.featureToggleRepositoryProvider = featureToggleRepositoryProvider;
  }

  @Override
  public CategoryContentInteractor get() {
    // Argument order follows newInstance's parameter list: fetch use case, pages delegate, storage
    // utils, feature toggles. The providers are called left to right, so a failure in an earlier
    // one skips the later ones.
    return newInstance(fetchKnowledgeBaseCategoryUseCaseProvider.get(), knowledgeBasePagesInteractorDelegateProvider.get(), sharedStorageUtilsProvider.get(), featureToggleRepositoryProvider.get());
  }

  public static CategoryContentInteractor_Factory create(
      Provider<FetchKnowledgeBaseCategoryUseCase> fetchKnowledgeBaseCategoryUseCaseProvider,
      Provider<KnowledgeBasePagesInteractorDelegate> knowledgeBasePagesInteractorDelegateProvider,
      Provider<SharedStorageUtils> sharedStorageUtilsProvider,
      Provider<FeatureToggleRepositoryCo> featureToggleRepositoryProvider) {
    return new CategoryContentInteractor_Factory(fetchKnowledgeBaseCategoryUseCaseProvider, knowledgeBasePagesInteractorDelegateProvider, sharedStorageUtilsProvider, featureToggleRepositoryProvider);
  }

  // Also usable directly with ready values, bypassing the providers.
  public static CategoryContentInteractor newInstance(
      FetchKnowledgeBaseCategoryUseCase fetchKnowledgeBaseCategoryUseCase,
      KnowledgeBasePagesInteractorDelegate knowledgeBasePagesInteractorDelegate,
      SharedStorageUtils sharedStorageUtils, FeatureToggleRepositoryCo featureToggleRepository) {
    return new CategoryContentInteractor(fetchKnowledgeBaseCategoryUseCase, knowledgeBasePagesInteractorDelegate, sharedStorageUtils, featureToggleRepository);
  }
}
