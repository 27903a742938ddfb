/*
 * Creates GlobalSearchResultsViewModel objects. create stores providers for the search-results UI
 * mapper, the suggestions UI mapper and the results interactor, and each get call resolves all
 * three and builds a new view model through newInstance.
 */
package com.vallelix.feature.search.global.results;

import com.vallelix.feature.search.global.GlobalSearchUiMapper;
import com.vallelix.feature.search.global.SearchSuggestionsUiMapper;

import dagger.internal.Provider;

@SuppressWarnings({
    "unchecked",
    "rawtypes",
    "KotlinInternal",
    "KotlinInternalInJava"
})
public final class GlobalSearchResultsViewModel_Factory implements Provider<GlobalSearchResultsViewModel> {
  private final Provider<GlobalSearchUiMapper> globalSearchUiMapperProvider;

  // Suggestions get their own mapper alongside GlobalSearchUiMapper; the view model receives the
  // two as separate arguments.
  private final Provider<SearchSuggestionsUiMapper> searchSuggestionsUiMapperProvider;

  private final Provider<GlobalSearchResultsInteractor> interactorProvider;

  private GlobalSearchResultsViewModel_Factory(
      Provider<GlobalSearchUiMapper> globalSearchUiMapperProvider,
      Provider<SearchSuggestionsUiMapper> searchSuggestionsUiMapperProvider,
      Provider<GlobalSearchResultsInteractor> interactorProvider) {
    this.globalSearchUiMapperProvider = globalSearchUiMapperProvider;
    this.searchSuggestionsUiMapperProvider = searchSuggestionsUiMapperProvider;
    this.interactorProvider = interactorProvider;
  }

  @Override
  public GlobalSearchResultsViewModel get() {
    // The mapper, the suggestions mapper and the interactor are requested in that order; if the
    // interactor provider throws, both mappers have already been resolved, but no view model is
    // built.
    return newInstance(globalSearchUiMapperProvider.get(), searchSuggestionsUiMapperProvider.get(), interactorProvider.get());
  }

  public static GlobalSearchResultsViewModel_Factory create(
      Provider<GlobalSearchUiMapper> globalSearchUiMapperProvider,
      Provider<SearchSuggestionsUiMapper> searchSuggestionsUiMapperProvider,
      Provider<GlobalSearchResultsInteractor> interactorProvider) {
    return new GlobalSearchResultsViewModel_Factory(globalSearchUiMapperProvider, searchSuggestionsUiMapperProvider, interactorProvider);
  }

  // Builds the view model from dependencies already in hand, bypassing the providers.
  public static GlobalSearchResultsViewModel newInstance(
      GlobalSearchUiMapper globalSearchUiMapper,
      SearchSuggestionsUiMapper searchSuggestionsUiMapper,
      GlobalSearchResultsInteractor interactor) {
    return new GlobalSearchResultsViewModel(globalSearchUiMapper, searchSuggestionsUiMapper, interactor);
  }
}
