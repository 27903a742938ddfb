/*
 * Supplies LeaveGroupUseCaseCo objects to Dagger by holding one provider for each constructor
 * argument and resolving the providers each time an instance is asked for. create wraps the four
 * providers. get pulls one value from each provider and hands the values to newInstance.
 * newInstance calls the constructor directly, so a caller that already holds the values can skip
 * the providers.
 */
package com.vallelix.usecase;

import com.vallelix.api.webservice.VallelixService;
import com.vallelix.storage.IDBHandler;
import com.vallelix.storage.repository.GroupRepository;

import dagger.internal.Provider;

import kotlinx.coroutines.CoroutineDispatcher;

/**
 * Dagger Provider for LeaveGroupUseCaseCo. Its GroupRepository comes from
 * com.vallelix.storage.repository, not the .group package that LeaveGroupUseCase uses, so the two
 * imports must not be swapped.
 */
public final class LeaveGroupUseCaseCo_Factory implements Provider<LeaveGroupUseCaseCo> {
  private final Provider<IDBHandler> dbHandlerProvider;

  private final Provider<GroupRepository> groupRepositoryProvider;

  private final Provider<VallelixService> apiProvider;

  /**
   * Supplies the CoroutineDispatcher that is handed on to the use case; the factory itself runs
   * nothing on it.
   */
  private final Provider<CoroutineDispatcher> dispatcherProvider;

  private LeaveGroupUseCaseCo_Factory(Provider<IDBHandler> dbHandlerProvider,
      Provider<GroupRepository> groupRepositoryProvider, Provider<VallelixService> apiProvider,
      Provider<CoroutineDispatcher> dispatcherProvider) {
    this.dbHandlerProvider = dbHandlerProvider;
    this.groupRepositoryProvider = groupRepositoryProvider;
    this.apiProvider = apiProvider;
    this.dispatcherProvider = dispatcherProvider;
  }

  @Override
  public LeaveGroupUseCaseCo get() {
    // Each call asks all four providers again and builds a new LeaveGroupUseCaseCo, so the
    // argument order here must agree with newInstance and the constructor.
    return newInstance(dbHandlerProvider.get(), groupRepositoryProvider.get(), apiProvider.get(), dispatcherProvider.get());
  }

  public static LeaveGroupUseCaseCo_Factory create(Provider<IDBHandler> dbHandlerProvider,
      Provider<GroupRepository> groupRepositoryProvider,
      Provider<VallelixService> apiProvider,
      Provider<CoroutineDispatcher> dispatcherProvider) {
    return new LeaveGroupUseCaseCo_Factory(dbHandlerProvider, groupRepositoryProvider, apiProvider, dispatcherProvider);
  }

  public static LeaveGroupUseCaseCo newInstance(IDBHandler dbHandler,
      GroupRepository groupRepository, VallelixService api, CoroutineDispatcher dispatcher) {
    return new LeaveGroupUseCaseCo(dbHandler, groupRepository, api, dispatcher);
  }
}
