/*
 * Builds LoadRecipientGroupsUseCase from a GroupRepository, a RecipientGroupRepository,
 * SharedStorageUtils and a coroutine dispatcher. create stores the four providers, get resolves
 * them, and newInstance calls the constructor with the results. The dependency types and their
 * order match LoadRecipientMyGroupsUseCase_Factory exactly, so both use cases can draw on the same
 * bindings.
 */
package com.vallelix.usecase;

import com.vallelix.storage.repository.RecipientGroupRepository;
import com.vallelix.storage.repository.group.GroupRepository;
import com.vallelix.util.SharedStorageUtils;

import dagger.internal.Provider;

import kotlinx.coroutines.CoroutineDispatcher;

public final class LoadRecipientGroupsUseCase_Factory implements Provider<LoadRecipientGroupsUseCase> {
  /**
   * The field named apiProvider holds the GroupRepository provider and feeds the constructor's
   * first parameter.
   */
  private final Provider<GroupRepository> apiProvider;

  private final Provider<RecipientGroupRepository> recipientGroupRepositoryProvider;

  private final Provider<SharedStorageUtils> sharedStorageUtilsProvider;

  /**
   * The binding fixes which dispatcher arrives here; the factory neither picks nor checks it.
   */
  private final Provider<CoroutineDispatcher> ioDispatcherProvider;

  private LoadRecipientGroupsUseCase_Factory(Provider<GroupRepository> apiProvider,
      Provider<RecipientGroupRepository> recipientGroupRepositoryProvider,
      Provider<SharedStorageUtils> sharedStorageUtilsProvider,
      Provider<CoroutineDispatcher> ioDispatcherProvider) {
    this.apiProvider = apiProvider;
    this.recipientGroupRepositoryProvider = recipientGroupRepositoryProvider;
    this.sharedStorageUtilsProvider = sharedStorageUtilsProvider;
    this.ioDispatcherProvider = ioDispatcherProvider;
  }

  @Override
  public LoadRecipientGroupsUseCase get() {
    // Resolved in constructor order on each call. An exception from any provider propagates and no
    // use case is built.
    return newInstance(apiProvider.get(), recipientGroupRepositoryProvider.get(), sharedStorageUtilsProvider.get(), ioDispatcherProvider.get());
  }

  public static LoadRecipientGroupsUseCase_Factory create(Provider<GroupRepository> apiProvider,
      Provider<RecipientGroupRepository> recipientGroupRepositoryProvider,
      Provider<SharedStorageUtils> sharedStorageUtilsProvider,
      Provider<CoroutineDispatcher> ioDispatcherProvider) {
    return new LoadRecipientGroupsUseCase_Factory(apiProvider, recipientGroupRepositoryProvider, sharedStorageUtilsProvider, ioDispatcherProvider);
  }

  /** Proxies {@link LoadRecipientGroupsUseCase#LoadRecipientGroupsUseCase(GroupRepository, RecipientGroupRepository, SharedStorageUtils, CoroutineDispatcher)}. */
  public static LoadRecipientGroupsUseCase newInstance(GroupRepository api,
      RecipientGroupRepository recipientGroupRepository, SharedStorageUtils sharedStorageUtils,
      CoroutineDispatcher ioDispatcher) {
    return new LoadRecipientGroupsUseCase(api, recipientGroupRepository, sharedStorageUtils, ioDispatcher);
  }
}
