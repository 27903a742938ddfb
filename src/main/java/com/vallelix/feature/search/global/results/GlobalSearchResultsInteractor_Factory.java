/*
 * Produces GlobalSearchResultsInteractor instances from nine collaborators: search, suggestions,
 * the feedback-form URL, permission checks, the search and suggestion repositories, feature
 * toggles, localized groups and a coroutine dispatcher. The factory holds one provider per
 * collaborator. get resolves all nine and passes them in a fixed order to newInstance, which calls
 * the interactor's constructor. The same order appears in the fields, constructor, create, get and
 * newInstance, so a new dependency must be added to all five at once.
 */
package com.vallelix.feature.search.global.results;

import com.vallelix.feature.search.global.usecase.GlobalSearchUseCase;
import com.vallelix.storage.repository.featuretoggle.FeatureToggleRepositoryCo;
import com.vallelix.storage.repository.search.GlobalSearchRepository;
import com.vallelix.storage.repository.search.SearchSuggestionsRepository;
import com.vallelix.usecase.CheckPermissionsUseCase;
import com.vallelix.usecase.GetFeedbackFormUrlUseCase;
import com.vallelix.usecase.GetLocalizedGroupUseCase;
import com.vallelix.usecase.search.GetSuggestionsUseCase;

import dagger.internal.Provider;

import kotlinx.coroutines.CoroutineDispatcher;

@SuppressWarnings({
    "unchecked",
    "rawtypes",
    "KotlinInternal",
    "KotlinInternalInJava"
})
public final class GlobalSearchResultsInteractor_Factory implements Provider<GlobalSearchResultsInteractor> {
  // Search and suggestions each arrive both as a use case and as a repository; the interactor
  // constructor receives all four as separate arguments.
  private final Provider<GlobalSearchUseCase> searchUseCaseProvider;

  private final Provider<GetSuggestionsUseCase> getSuggestionsUseCaseProvider;

  private final Provider<GetFeedbackFormUrlUseCase> getFeedbackFormUrlUseCaseProvider;

  private final Provider<CheckPermissionsUseCase> checkPermissionsUseCaseProvider;

  private final Provider<GlobalSearchRepository> searchRepositoryProvider;

  private final Provider<SearchSuggestionsRepository> suggestionsRepositoryProvider;

  private final Provider<FeatureToggleRepositoryCo> featureToggleRepositoryProvider;

  private final Provider<GetLocalizedGroupUseCase> getLocalizedGroupUseCaseProvider;

  // Passed unchanged to the interactor; the binding behind this provider decides which
  // CoroutineDispatcher it yields.
  private final Provider<CoroutineDispatcher> dispatcherProvider;

  // Private, so create is the only way in; nothing is resolved here, so building the factory
  // constructs none of the collaborators.
  private GlobalSearchResultsInteractor_Factory(
      Provider<GlobalSearchUseCase> searchUseCaseProvider,
      Provider<GetSuggestionsUseCase> getSuggestionsUseCaseProvider,
      Provider<GetFeedbackFormUrlUseCase> getFeedbackFormUrlUseCaseProvider,
      Provider<CheckPermissionsUseCase> checkPermissionsUseCaseProvider,
      Provider<GlobalSearchRepository> searchRepositoryProvider,
      Provider<SearchSuggestionsRepository> suggestionsRepositoryProvider,
      Provider<FeatureToggleRepositoryCo> featureToggleRepositoryProvider,
      Provider<GetLocalizedGroupUseCase> getLocalizedGroupUseCaseProvider,
      Provider<CoroutineDispatcher> dispatcherProvider) {
    this.searchUseCaseProvider = searchUseCaseProvider;
    this.getSuggestionsUseCaseProvider = getSuggestionsUseCaseProvider;
    this.getFeedbackFormUrlUseCaseProvider = getFeedbackFormUrlUseCaseProvider;
    this.checkPermissionsUseCaseProvider = checkPermissionsUseCaseProvider;
    this.searchRepositoryProvider = searchRepositoryProvider;
    this.suggestionsRepositoryProvider = suggestionsRepositoryProvider;
    this.featureToggleRepositoryProvider = featureToggleRepositoryProvider;
    this.getLocalizedGroupUseCaseProvider = getLocalizedGroupUseCaseProvider;
    this.dispatcherProvider = dispatcherProvider;
  }

  @Override
  public GlobalSearchResultsInteractor get() {
    // The nine get calls run left to right and produce a new interactor per call; an exception
    // from any provider stops the rest, and no interactor is returned. Two interactors share a
    // collaborator only if that collaborator's provider returns the same object each time.
    return newInstance(searchUseCaseProvider.get(), getSuggestionsUseCaseProvider.get(), getFeedbackFormUrlUseCaseProvider.get(), checkPermissionsUseCaseProvider.get(), searchRepositoryProvider.get(), suggestionsRepositoryProvider.get(), featureToggleRepositoryProvider.get(), getLocalizedGroupUseCaseProvider.get(), dispatcherProvider.get());
  }

  public static GlobalSearchResultsInteractor_Factory create(
      Provider<GlobalSearchUseCase> searchUseCaseProvider,
      Provider<GetSuggestionsUseCase> getSuggestionsUseCaseProvider,
      Provider<GetFeedbackFormUrlUseCase> getFeedbackFormUrlUseCaseProvider,
      Provider<CheckPermissionsUseCase> checkPermissionsUseCaseProvider,
      Provider<GlobalSearchRepository> searchRepositoryProvider,
      Provider<SearchSuggestionsRepository> suggestionsRepositoryProvider,
      Provider<FeatureToggleRepositoryCo> featureToggleRepositoryProvider,
      Provider<GetLocalizedGroupUseCase> getLocalizedGroupUseCaseProvider,
      Provider<CoroutineDispatcher> dispatcherProvider) {
    return new GlobalSearchResultsInteractor_Factory(searchUseCaseProvider, getSuggestionsUseCaseProvider, getFeedbackFormUrlUseCaseProvider, checkPermissionsUseCaseProvider, searchRepositoryProvider, suggestionsRepositoryProvider, featureToggleRepositoryProvider, getLocalizedGroupUseCaseProvider, dispatcherProvider);
  }

  // Direct construction path for callers that already hold the nine dependencies; every parameter
  // type differs, so a misordered call fails to compile.
  public static GlobalSearchResultsInteractor newInstance(GlobalSearchUseCase searchUseCase,
      GetSuggestionsUseCase getSuggestionsUseCase, GetFeedbackFormUrlUseCase getFeedbackFormUrlUseCase,
      CheckPermissionsUseCase checkPermissionsUseCase, GlobalSearchRepository searchRepository,
      SearchSuggestionsRepository suggestionsRepository,
      FeatureToggleRepositoryCo featureToggleRepository,
      GetLocalizedGroupUseCase getLocalizedGroupUseCase, CoroutineDispatcher dispatcher) {
    return new GlobalSearchResultsInteractor(searchUseCase, getSuggestionsUseCase, getFeedbackFormUrlUseCase, checkPermissionsUseCase, searchRepository, suggestionsRepository, featureToggleRepository, getLocalizedGroupUseCase, dispatcher);
  }
}
