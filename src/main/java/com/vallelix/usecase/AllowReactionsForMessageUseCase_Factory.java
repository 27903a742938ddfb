/*
 * Creates AllowReactionsForMessageUseCase objects from a VallelixServiceCo provider and a database
 * handler provider for the Dagger graph.
 */
package com.vallelix.usecase;

import com.vallelix.api.webservice.VallelixServiceCo;
import com.vallelix.storage.IDBHandler;

import dagger.internal.Provider;

public final class AllowReactionsForMessageUseCase_Factory implements Provider<AllowReactionsForMessageUseCase> {
  private final Provider<VallelixServiceCo> vallelixServiceCoProvider;

  private final Provider<IDBHandler> dbHandlerProvider;

  private AllowReactionsForMessageUseCase_Factory(
      Provider<VallelixServiceCo> vallelixServiceCoProvider,
      Provider<IDBHandler> dbHandlerProvider) {
    this.vallelixServiceCoProvider = vallelixServiceCoProvider;
    this.dbHandlerProvider = dbHandlerProvider;
  }

  @Override
  public AllowReactionsForMessageUseCase get() {
    // Each get resolves both providers anew and builds a separate use case; no instance is cached
    // in this factory.
    return newInstance(vallelixServiceCoProvider.get(), dbHandlerProvider.get());
  }

  /**
   * The only route to a factory instance, because the constructor is private; the providers are
   * stored unchanged for later get calls.
   */
  public static AllowReactionsForMessageUseCase_Factory create(
      Provider<VallelixServiceCo> vallelixServiceCoProvider,
      Provider<IDBHandler> dbHandlerProvider) {
    return new AllowReactionsForMessageUseCase_Factory(vallelixServiceCoProvider, dbHandlerProvider);
  }

  public static AllowReactionsForMessageUseCase newInstance(VallelixServiceCo vallelixServiceCo,
      IDBHandler dbHandler) {
    return new AllowReactionsForMessageUseCase(vallelixServiceCo, dbHandler);
  }
}
