/*
 * Supplies JoinGroupUseCaseCo instances for Dagger from four providers: the storage.repository
 * GroupRepository, an IDBHandler, a VallelixService as the API and a CoroutineDispatcher. create
 * stores them, get resolves all four on each call, and newInstance passes them to the constructor
 * in that order.
 */
package com.vallelix.usecase;

import com.vallelix.api.webservice.VallelixService;
import com.vallelix.storage.IDBHandler;
import com.vallelix.storage.repository.GroupRepository;

import dagger.internal.Provider;

import kotlinx.coroutines.CoroutineDispatcher;

public final class JoinGroupUseCaseCo_Factory implements Provider<JoinGroupUseCaseCo> {
  /**
   * This is the storage.repository GroupRepository, not the storage.repository.group type that
   * JoinGroupUseCase uses.
   */
  private final Provider<GroupRepository> groupRepositoryProvider;

  private final Provider<IDBHandler> dbHandlerProvider;

  /**
   * The API type here is VallelixService, while GetMessageRecipientsUseCase_Factory injects
   * VallelixServiceCo; the two are separate types.
   */
  private final Provider<VallelixService> apiProvider;

  private final Provider<CoroutineDispatcher> dispatcherProvider;

  private JoinGroupUseCaseCo_Factory(Provider<GroupRepository> groupRepositoryProvider,
      Provider<IDBHandler> dbHandlerProvider, Provider<VallelixService> apiProvider,
      Provider<CoroutineDispatcher> dispatcherProvider) {
    this.groupRepositoryProvider = groupRepositoryProvider;
    this.dbHandlerProvider = dbHandlerProvider;
    this.apiProvider = apiProvider;
    this.dispatcherProvider = dispatcherProvider;
  }

  @Override
  public JoinGroupUseCaseCo get() {
    // No instance is cached, so each get builds a new use case from freshly resolved providers.
    return newInstance(groupRepositoryProvider.get(), dbHandlerProvider.get(), apiProvider.get(), dispatcherProvider.get());
  }

  public static JoinGroupUseCaseCo_Factory create(
      Provider<GroupRepository> groupRepositoryProvider, Provider<IDBHandler> dbHandlerProvider,
      Provider<VallelixService> apiProvider, Provider<CoroutineDispatcher> dispatcherProvider) {
    return new JoinGroupUseCaseCo_Factory(groupRepositoryProvider, dbHandlerProvider, apiProvider, dispatcherProvider);
  }

  public static JoinGroupUseCaseCo newInstance(GroupRepository groupRepository, IDBHandler dbHandler,
      VallelixService api, CoroutineDispatcher dispatcher) {
    return new JoinGroupUseCaseCo(groupRepository, dbHandler, api, dispatcher);
  }
}
