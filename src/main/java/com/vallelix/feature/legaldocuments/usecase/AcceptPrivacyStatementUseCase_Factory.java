/*
 * Supplies AcceptPrivacyStatementUseCase objects from three providers: a network repository, a
 * database handler and shared storage utilities. get() resolves them in that order and hands the
 * results to newInstance(), which calls the use case constructor. The constructor is private, so
 * create() is the only way to obtain a factory.
 */
package com.vallelix.feature.legaldocuments.usecase;

import com.vallelix.storage.IDBHandler;
import com.vallelix.storage.repository.network.NetworkRepository;
import com.vallelix.util.SharedStorageUtils;

import dagger.internal.Provider;

public final class AcceptPrivacyStatementUseCase_Factory implements Provider<AcceptPrivacyStatementUseCase> {
  private final Provider<NetworkRepository> networkRepositoryProvider;

  private final Provider<IDBHandler> dbHandlerProvider;

  private final Provider<SharedStorageUtils> sharedStorageUtilsProvider;

  private AcceptPrivacyStatementUseCase_Factory(
      Provider<NetworkRepository> networkRepositoryProvider, Provider<IDBHandler> dbHandlerProvider,
      Provider<SharedStorageUtils> sharedStorageUtilsProvider) {
    this.networkRepositoryProvider = networkRepositoryProvider;
    this.dbHandlerProvider = dbHandlerProvider;
    this.sharedStorageUtilsProvider = sharedStorageUtilsProvider;
  }

  @Override
  public AcceptPrivacyStatementUseCase get() {
    // Each call builds a new use case and calls get() on all three providers again, so any sharing
    // of dependencies between use cases comes from those providers.
    return newInstance(networkRepositoryProvider.get(), dbHandlerProvider.get(), sharedStorageUtilsProvider.get());
  }

  public static AcceptPrivacyStatementUseCase_Factory create(
      Provider<NetworkRepository> networkRepositoryProvider, Provider<IDBHandler> dbHandlerProvider,
      Provider<SharedStorageUtils> sharedStorageUtilsProvider) {
    return new AcceptPrivacyStatementUseCase_Factory(networkRepositoryProvider, dbHandlerProvider, sharedStorageUtilsProvider);
  }

  /**
   * Skips the providers for callers that already hold the three dependencies, and performs no
   * checks on them.
   */
  public static AcceptPrivacyStatementUseCase newInstance(NetworkRepository networkRepository,
      IDBHandler dbHandler, SharedStorageUtils sharedStorageUtils) {
    return new AcceptPrivacyStatementUseCase(networkRepository, dbHandler, sharedStorageUtils);
  }
}
