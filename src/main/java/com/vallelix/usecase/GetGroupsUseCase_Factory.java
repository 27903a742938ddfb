/*
 * Supplies GetGroupsUseCase instances for Dagger by combining two different repository types, both
 * named GroupRepository, with a coroutine dispatcher. get resolves all three providers on each
 * call and passes them positionally to newInstance, which calls the constructor.
 */
package com.vallelix.usecase;

import com.vallelix.storage.repository.group.GroupRepository;

import dagger.internal.Provider;

import kotlinx.coroutines.CoroutineDispatcher;

public final class GetGroupsUseCase_Factory implements Provider<GetGroupsUseCase> {
  /**
   * Despite its name, this holds the GroupRepository from the storage.repository.group package,
   * and it fills the first constructor argument.
   */
  private final Provider<GroupRepository> apiProvider;

  /**
   * This one is fully qualified because the unqualified GroupRepository names the group package's
   * type. This is the storage.repository type and fills the second argument. Swapping the two
   * would not compile.
   */
  private final Provider<com.vallelix.storage.repository.GroupRepository> groupRepositoryProvider;

  private final Provider<CoroutineDispatcher> dispatcherProvider;

  private GetGroupsUseCase_Factory(Provider<GroupRepository> apiProvider,
      Provider<com.vallelix.storage.repository.GroupRepository> groupRepositoryProvider,
      Provider<CoroutineDispatcher> dispatcherProvider) {
    this.apiProvider = apiProvider;
    this.groupRepositoryProvider = groupRepositoryProvider;
    this.dispatcherProvider = dispatcherProvider;
  }

  @Override
  public GetGroupsUseCase get() {
    return newInstance(apiProvider.get(), groupRepositoryProvider.get(), dispatcherProvider.get());
  }

  public static GetGroupsUseCase_Factory create(Provider<GroupRepository> apiProvider,
      Provider<com.vallelix.storage.repository.GroupRepository> groupRepositoryProvider,
      Provider<CoroutineDispatcher> dispatcherProvider) {
    return new GetGroupsUseCase_Factory(apiProvider, groupRepositoryProvider, dispatcherProvider);
  }

  public static GetGroupsUseCase newInstance(GroupRepository api,
      com.vallelix.storage.repository.GroupRepository groupRepository,
      CoroutineDispatcher dispatcher) {
    return new GetGroupsUseCase(api, groupRepository, dispatcher);
  }
}
