/*
 * Supplies GetMyGroupsUseCase instances for Dagger. get resolves the IDBHandler provider on every
 * call and passes the result to newInstance, which calls the constructor; no instance is cached
 * here.
 */
package com.vallelix.usecase;

import com.vallelix.storage.IDBHandler;

import dagger.internal.Provider;

public final class GetMyGroupsUseCase_Factory implements Provider<GetMyGroupsUseCase> {
  private final Provider<IDBHandler> dbHandlerProvider;

  private GetMyGroupsUseCase_Factory(Provider<IDBHandler> dbHandlerProvider) {
    this.dbHandlerProvider = dbHandlerProvider;
  }

  @Override
  public GetMyGroupsUseCase get() {
    return newInstance(dbHandlerProvider.get());
  }

  /**
   * The constructor is private, so create is the only way to obtain this factory.
   */
  public static GetMyGroupsUseCase_Factory create(Provider<IDBHandler> dbHandlerProvider) {
    return new GetMyGroupsUseCase_Factory(dbHandlerProvider);
  }

  public static GetMyGroupsUseCase newInstance(IDBHandler dbHandler) {
    return new GetMyGroupsUseCase(dbHandler);
  }
}
