/*
 * Builds GetSuggestionsUseCase objects from a search service, a search-suggestions repository and
 * a group-types use case, each received through a provider. create records the three providers,
 * get resolves them in declaration order, and newInstance invokes the constructor with the
 * results. The group-types dependency is itself a use case, so whatever supplies it is asked for a
 * value each time this factory's get runs.
 */
package com.vallelix.usecase.search;

import com.vallelix.api.webservice.SearchService;
import com.vallelix.storage.repository.search.SearchSuggestionsRepository;
import com.vallelix.usecase.GetGroupTypesUseCase;

import dagger.internal.Provider;

public final class GetSuggestionsUseCase_Factory implements Provider<GetSuggestionsUseCase> {
  private final Provider<SearchService> searchServiceProvider;

  private final Provider<SearchSuggestionsRepository> searchSuggestionsRepositoryProvider;

  private final Provider<GetGroupTypesUseCase> getGroupTypesUseCaseProvider;

  /**
   * Only assigns the fields; nothing is resolved until get.
   */
  private GetSuggestionsUseCase_Factory(Provider<SearchService> searchServiceProvider,
      Provider<SearchSuggestionsRepository> searchSuggestionsRepositoryProvider,
      Provider<GetGroupTypesUseCase> getGroupTypesUseCaseProvider) {
    this.searchServiceProvider = searchServiceProvider;
    this.searchSuggestionsRepositoryProvider = searchSuggestionsRepositoryProvider;
    this.getGroupTypesUseCaseProvider = getGroupTypesUseCaseProvider;
  }

  @Override
  public GetSuggestionsUseCase get() {
    // Resolves search service, suggestions repository and group-types use case left to right, then
    // constructs a new GetSuggestionsUseCase.
    return newInstance(searchServiceProvider.get(), searchSuggestionsRepositoryProvider.get(), getGroupTypesUseCaseProvider.get());
  }

  public static GetSuggestionsUseCase_Factory create(
      Provider<SearchService> searchServiceProvider,
      Provider<SearchSuggestionsRepository> searchSuggestionsRepositoryProvider,
      Provider<GetGroupTypesUseCase> getGroupTypesUseCaseProvider) {
    return new GetSuggestionsUseCase_Factory(searchServiceProvider, searchSuggestionsRepositoryProvider, getGroupTypesUseCaseProvider);
  }

  /**
   * Builds the use case from objects the caller already has, keeping the constructor's parameter
   * order.
   */
  public static GetSuggestionsUseCase newInstance(SearchService searchService,
      SearchSuggestionsRepository searchSuggestionsRepository,
      GetGroupTypesUseCase getGroupTypesUseCase) {
    return new GetSuggestionsUseCase(searchService, searchSuggestionsRepository, getGroupTypesUseCase);
  }
}
