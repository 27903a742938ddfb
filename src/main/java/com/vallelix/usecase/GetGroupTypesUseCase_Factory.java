/*
 * Supplies GetGroupTypesUseCase instances for Dagger from an IDBHandler provider and a Logger
 * provider. get resolves both and passes them to newInstance, which runs the constructor.
 */
package com.vallelix.usecase;

import com.vallelix.storage.IDBHandler;
import com.vallelix.util.Logger;

import dagger.internal.Provider;

public final class GetGroupTypesUseCase_Factory implements Provider<GetGroupTypesUseCase> {
  private final Provider<IDBHandler> dbHandlerProvider;

  private final Provider<Logger> loggerProvider;

  private GetGroupTypesUseCase_Factory(Provider<IDBHandler> dbHandlerProvider,
      Provider<Logger> loggerProvider) {
    this.dbHandlerProvider = dbHandlerProvider;
    this.loggerProvider = loggerProvider;
  }

  @Override
  public GetGroupTypesUseCase get() {
    // Providers are resolved in argument order, database handler first, and a new use case is
    // built on every call.
    return newInstance(dbHandlerProvider.get(), loggerProvider.get());
  }

  public static GetGroupTypesUseCase_Factory create(Provider<IDBHandler> dbHandlerProvider,
      Provider<Logger> loggerProvider) {
    return new GetGroupTypesUseCase_Factory(dbHandlerProvider, loggerProvider);
  }

  public static GetGroupTypesUseCase newInstance(IDBHandler dbHandler, Logger logger) {
    return new GetGroupTypesUseCase(dbHandler, logger);
  }
}
