/*
 * Assembles SearchGroupsUseCase from four providers: the web service API, two group repositories
 * from different packages, and a coroutine dispatcher. create keeps the providers in final fields,
 * and get() resolves them in declaration order and passes the results to newInstance, which calls
 * the constructor directly.
 */
package com.vallelix.usecase;

import com.vallelix.api.webservice.VallelixService;
import com.vallelix.storage.repository.group.GroupRepository;

import dagger.internal.Provider;

import kotlinx.coroutines.CoroutineDispatcher;

/**
 * A {@link Provider} for {@link SearchGroupsUseCase}.
 */
public final class SearchGroupsUseCase_Factory implements Provider<SearchGroupsUseCase> {
  private final Provider<VallelixService> apiProvider;

  /**
   * This GroupRepository is the imported com.vallelix.storage.repository.group type, while
   * groupRepositoryProvider holds the same-named type from com.vallelix.storage.repository. The two
   * are told apart only by package.
   */
  private final Provider<GroupRepository> legacyRepositoryProvider;

  /**
   * Passed third, right after legacyRepositoryProvider; since the two types differ only by
   * package, swapping them at a call site would fail to compile unless the types were related.
   */
  private final Provider<com.vallelix.storage.repository.GroupRepository> groupRepositoryProvider;

  /**
   * The dispatcher is a kotlinx.coroutines CoroutineDispatcher handed to the use case unchanged;
   * which dispatcher it is depends on whatever built this provider.
   */
  private final Provider<CoroutineDispatcher> dispatcherProvider;

  private SearchGroupsUseCase_Factory(Provider<VallelixService> apiProvider,
      Provider<GroupRepository> legacyRepositoryProvider,
      Provider<com.vallelix.storage.repository.GroupRepository> groupRepositoryProvider,
      Provider<CoroutineDispatcher> dispatcherProvider) {
    this.apiProvider = apiProvider;
    this.legacyRepositoryProvider = legacyRepositoryProvider;
    this.groupRepositoryProvider = groupRepositoryProvider;
    this.dispatcherProvider = dispatcherProvider;
  }

  @Override
  public SearchGroupsUseCase get() {
    return newInstance(apiProvider.get(), legacyRepositoryProvider.get(), groupRepositoryProvider.get(), dispatcherProvider.get());
  }

  public static SearchGroupsUseCase_Factory create(Provider<VallelixService> apiProvider,
      Provider<GroupRepository> legacyRepositoryProvider,
      Provider<com.vallelix.storage.repository.GroupRepository> groupRepositoryProvider,
      Provider<CoroutineDispatcher> dispatcherProvider) {
    return new SearchGroupsUseCase_Factory(apiProvider, legacyRepositoryProvider, groupRepositoryProvider, dispatcherProvider);
  }

  /**
   * Lets callers supply their own dispatcher and repositories, bypassing the providers entirely.
   */
  public static SearchGroupsUseCase newInstance(VallelixService api, GroupRepository legacyRepository,
      com.vallelix.storage.repository.GroupRepository groupRepository,
      CoroutineDispatcher dispatcher) {
    return new SearchGroupsUseCase(api, legacyRepository, groupRepository, dispatcher);
  }
}
