/*
 * Supplies GlobalSearchTypeInteractorDelegate instances wired to eight collaborators: the
 * all-results search use case and repository, the feedback-form URL use case, feature toggles,
 * permission checks, localized group lookup, an IO coroutine dispatcher and shared storage. create
 * only records the eight providers. get resolves each one on every call and forwards the results
 * by position to newInstance, which calls the delegate's constructor. The argument order in the
 * fields, constructor, create, get and newInstance must stay in step.
 */
package com.vallelix.feature.search.global.drilldown.delegate;

import com.vallelix.feature.search.global.usecase.GlobalSearchForAllResultsUseCase;
import com.vallelix.storage.repository.featuretoggle.FeatureToggleRepositoryCo;
import com.vallelix.storage.repository.search.GlobalSearchAllResultsRepository;
import com.vallelix.usecase.CheckPermissionsUseCase;
import com.vallelix.usecase.GetFeedbackFormUrlUseCase;
import com.vallelix.usecase.GetLocalizedGroupUseCase;
import com.vallelix.util.SharedStorageUtils;

import dagger.internal.Provider;

import kotlinx.coroutines.CoroutineDispatcher;

@SuppressWarnings({
    "unchecked",
    "rawtypes",
    "KotlinInternal",
    "KotlinInternalInJava"
})
public final class GlobalSearchTypeInteractorDelegate_Factory implements Provider<GlobalSearchTypeInteractorDelegate> {
  private final Provider<GlobalSearchForAllResultsUseCase> globalSearchForAllResultsUseCaseProvider;

  private final Provider<GlobalSearchAllResultsRepository> globalSearchAllResultsRepositoryProvider;

  private final Provider<GetFeedbackFormUrlUseCase> getFeedbackFormUrlUseCaseProvider;

  private final Provider<FeatureToggleRepositoryCo> featureToggleRepositoryProvider;

  private final Provider<CheckPermissionsUseCase> checkPermissionsUseCaseProvider;

  private final Provider<GetLocalizedGroupUseCase> getLocalizedGroupUseCaseProvider;

  // The dispatcher is passed through unchanged; the binding that supplies this provider decides
  // which dispatcher it is.
  private final Provider<CoroutineDispatcher> ioDispatcherProvider;

  private final Provider<SharedStorageUtils> sharedStorageUtilsProvider;

  // Private, so create is the only way to get this factory; the constructor stores each provider
  // without calling it.
  private GlobalSearchTypeInteractorDelegate_Factory(
      Provider<GlobalSearchForAllResultsUseCase> globalSearchForAllResultsUseCaseProvider,
      Provider<GlobalSearchAllResultsRepository> globalSearchAllResultsRepositoryProvider,
      Provider<GetFeedbackFormUrlUseCase> getFeedbackFormUrlUseCaseProvider,
      Provider<FeatureToggleRepositoryCo> featureToggleRepositoryProvider,
      Provider<CheckPermissionsUseCase> checkPermissionsUseCaseProvider,
      Provider<GetLocalizedGroupUseCase> getLocalizedGroupUseCaseProvider,
      Provider<CoroutineDispatcher> ioDispatcherProvider,
      Provider<SharedStorageUtils> sharedStorageUtilsProvider) {
    this.globalSearchForAllResultsUseCaseProvider = globalSearchForAllResultsUseCaseProvider;
    this.globalSearchAllResultsRepositoryProvider = globalSearchAllResultsRepositoryProvider;
    this.getFeedbackFormUrlUseCaseProvider = getFeedbackFormUrlUseCaseProvider;
    this.featureToggleRepositoryProvider = featureToggleRepositoryProvider;
    this.checkPermissionsUseCaseProvider = checkPermissionsUseCaseProvider;
    this.getLocalizedGroupUseCaseProvider = getLocalizedGroupUseCaseProvider;
    this.ioDispatcherProvider = ioDispatcherProvider;
    this.sharedStorageUtilsProvider = sharedStorageUtilsProvider;
  }

  @Override
  public GlobalSearchTypeInteractorDelegate get() {
    // Each get call asks all eight providers once, left to right in parameter order, then builds a
    // fresh delegate; if one provider throws, the later ones are never asked and no delegate is
    // made. Two delegates share, say, the same repository only if that repository's provider
    // returns the same object each time.
    return newInstance(globalSearchForAllResultsUseCaseProvider.get(), globalSearchAllResultsRepositoryProvider.get(), getFeedbackFormUrlUseCaseProvider.get(), featureToggleRepositoryProvider.get(), checkPermissionsUseCaseProvider.get(), getLocalizedGroupUseCaseProvider.get(), ioDispatcherProvider.get(), sharedStorageUtilsProvider.get());
  }

  // Static entry point for the wiring; adding a dependency means extending this signature, the
  // fields, the constructor, get and newInstance together.
  public static GlobalSearchTypeInteractorDelegate_Factory create(
      Provider<GlobalSearchForAllResultsUseCase> globalSearchForAllResultsUseCaseProvider,
      Provider<GlobalSearchAllResultsRepository> globalSearchAllResultsRepositoryProvider,
      Provider<GetFeedbackFormUrlUseCase> getFeedbackFormUrlUseCaseProvider,
      Provider<FeatureToggleRepositoryCo> featureToggleRepositoryProvider,
      Provider<CheckPermissionsUseCase> checkPermissionsUseCaseProvider,
      Provider<GetLocalizedGroupUseCase> getLocalizedGroupUseCaseProvider,
      Provider<CoroutineDispatcher> ioDispatcherProvider,
      Provider<SharedStorageUtils> sharedStorageUtilsProvider) {
    return new GlobalSearchTypeInteractorDelegate_Factory(globalSearchForAllResultsUseCaseProvider, globalSearchAllResultsRepositoryProvider, getFeedbackFormUrlUseCaseProvider, featureToggleRepositoryProvider, checkPermissionsUseCaseProvider, getLocalizedGroupUseCaseProvider, ioDispatcherProvider, sharedStorageUtilsProvider);
  }

  // Builds a delegate directly from dependencies a caller already holds; every parameter type is
  // distinct, so passing them in the wrong order is a compile error.
  public static GlobalSearchTypeInteractorDelegate newInstance(
      GlobalSearchForAllResultsUseCase globalSearchForAllResultsUseCase,
      GlobalSearchAllResultsRepository globalSearchAllResultsRepository,
      GetFeedbackFormUrlUseCase getFeedbackFormUrlUseCase,
      FeatureToggleRepositoryCo featureToggleRepository, CheckPermissionsUseCase checkPermissionsUseCase,
      GetLocalizedGroupUseCase getLocalizedGroupUseCase, CoroutineDispatcher ioDispatcher,
      SharedStorageUtils sharedStorageUtils) {
    return new GlobalSearchTypeInteractorDelegate(globalSearchForAllResultsUseCase, globalSearchAllResultsRepository, getFeedbackFormUrlUseCase, featureToggleRepository, checkPermissionsUseCase, getLocalizedGroupUseCase, ioDispatcher, sharedStorageUtils);
  }
}
