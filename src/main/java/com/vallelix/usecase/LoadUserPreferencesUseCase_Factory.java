/*
 * Provides LoadUserPreferencesUseCase objects whose single dependency, the database handler, is
 * resolved from its provider inside get and passed to newInstance.
 */
package com.vallelix.usecase;

import com.vallelix.storage.IDBHandler;

import dagger.internal.Provider;

public final class LoadUserPreferencesUseCase_Factory implements Provider<LoadUserPreferencesUseCase> {
  private final Provider<IDBHandler> dbHandlerProvider;

  private LoadUserPreferencesUseCase_Factory(Provider<IDBHandler> dbHandlerProvider) {
    this.dbHandlerProvider = dbHandlerProvider;
  }

  @Override
  public LoadUserPreferencesUseCase get() {
    // Constructs a new use case on every call. Only the handler's binding decides whether the
    // handler itself is reused.
    return newInstance(dbHandlerProvider.get());
  }

  public static LoadUserPreferencesUseCase_Factory create(Provider<IDBHandler> dbHandlerProvider) {
    return new LoadUserPreferencesUseCase_Factory(dbHandlerProvider);
  }

  /** Proxies {@link LoadUserPreferencesUseCase#LoadUserPreferencesUseCase(IDBHandler)}. */
  public static LoadUserPreferencesUseCase newInstance(IDBHandler dbHandler) {
    return new LoadUserPreferencesUseCase(dbHandler);
  }
}
