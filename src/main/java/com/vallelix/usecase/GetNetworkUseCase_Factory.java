/*
 * Supplies GetNetworkUseCase instances for Dagger. get resolves the IDBHandler provider on each
 * call, and newInstance passes the handler to the constructor, so every call returns a new use
 * case.
 */
package com.vallelix.usecase;

import com.vallelix.storage.IDBHandler;

import dagger.internal.Provider;

public final class GetNetworkUseCase_Factory implements Provider<GetNetworkUseCase> {
  private final Provider<IDBHandler> dbHandlerProvider;

  private GetNetworkUseCase_Factory(Provider<IDBHandler> dbHandlerProvider) {
    this.dbHandlerProvider = dbHandlerProvider;
  }

  @Override
  public GetNetworkUseCase get() {
    return newInstance(dbHandlerProvider.get());
  }

  public static GetNetworkUseCase_Factory create(Provider<IDBHandler> dbHandlerProvider) {
    return new GetNetworkUseCase_Factory(dbHandlerProvider);
  }

  public static GetNetworkUseCase newInstance(IDBHandler dbHandler) {
    return new GetNetworkUseCase(dbHandler);
  }
}
