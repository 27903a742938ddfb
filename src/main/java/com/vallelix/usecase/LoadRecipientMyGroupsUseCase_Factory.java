/*
 * Supplies LoadRecipientMyGroupsUseCase instances through four providers: a GroupRepository, a
 * RecipientGroupRepository, SharedStorageUtils and the dispatcher bound to ioDispatcherProvider.
 * The providers stay untouched until get, which resolves all four and forwards them to newInstance
 * for the constructor call. Its inputs are identical in type and order to
 * LoadRecipientGroupsUseCase_Factory; only the class constructed differs.
 */
package com.vallelix.usecase;

import com.vallelix.storage.repository.RecipientGroupRepository;
import com.vallelix.storage.repository.group.GroupRepository;
import com.vallelix.util.SharedStorageUtils;

import dagger.internal.Provider;

import kotlinx.coroutines.CoroutineDispatcher;

public final class LoadRecipientMyGroupsUseCase_Factory implements Provider<LoadRecipientMyGroupsUseCase> {
  /**
   * Holds the GroupRepository provider under the name apiProvider; it is the first constructor
   * argument.
   */
  private final Provider<GroupRepository> apiProvider;

  private final Provider<RecipientGroupRepository> recipientGroupRepositoryProvider;

  private final Provider<SharedStorageUtils> sharedStorageUtilsProvider;

  private final Provider<CoroutineDispatcher> ioDispatcherProvider;

  private LoadRecipientMyGroupsUseCase_Factory(Provider<GroupRepository> apiProvider,
      Provider<RecipientGroupRepository> recipientGroupRepositoryProvider,
      Provider<SharedStorageUtils> sharedStorageUtilsProvider,
      Provider<CoroutineDispatcher> ioDispatcherProvider) {
    this.apiProvider = apiProvider;
    this.recipientGroupRepositoryProvider = recipientGroupRepositoryProvider;
    this.sharedStorageUtilsProvider = sharedStorageUtilsProvider;
    this.ioDispatcherProvider = ioDispatcherProvider;
  }

  @Override
  public LoadRecipientMyGroupsUseCase get() {
    // Each call resolves the four providers in constructor order and builds a new use case, with
    // nothing kept from earlier calls.
    return newInstance(apiProvider.get(), recipientGroupRepositoryProvider.get(), sharedStorageUtilsProvider.get(), ioDispatcherProvider.get());
  }

  public static LoadRecipientMyGroupsUseCase_Factory create(Provider<GroupRepository> apiProvider,
      Provider<RecipientGroupRepository> recipientGroupRepositoryProvider,
      Provider<SharedStorageUtils> sharedStorageUtilsProvider,
      Provider<CoroutineDispatcher> ioDispatcherProvider) {
    return new LoadRecipientMyGroupsUseCase_Factory(apiProvider, recipientGroupRepositoryProvider, sharedStorageUtilsProvider, ioDispatcherProvider);
  }

  /** Proxies {@link LoadRecipientMyGroupsUseCase#LoadRecipientMyGroupsUseCase(GroupRepository, RecipientGroupRepository, SharedStorageUtils, CoroutineDispatcher)}. */
  public static LoadRecipientMyGroupsUseCase newInstance(GroupRepository api,
      RecipientGroupRepository recipientGroupRepository, SharedStorageUtils sharedStorageUtils,
      CoroutineDispatcher ioDispatcher) {
    // Lets a caller that already owns all four dependencies build the use case without going
    // through providers.
    return new LoadRecipientMyGroupsUseCase(api, recipientGroupRepository, sharedStorageUtils, ioDispatcher);
  }
}
