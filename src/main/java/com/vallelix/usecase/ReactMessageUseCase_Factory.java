/*
 * Builds ReactMessageUseCase objects from a VallelixServiceCo provider and the database handler
 * provider; create() stores the two providers, and get() passes their cast values through
 * newInstance() to the constructor.
 */
package com.vallelix.usecase;

import com.vallelix.api.webservice.VallelixServiceCo;
import com.vallelix.storage.IDBHandler;

import dagger.internal.Provider;

/**
 * Creates a ReactMessageUseCase from a VallelixServiceCo provider and a database handler provider,
 * both resolved again on each get().
 */
public final class ReactMessageUseCase_Factory implements Provider {
  private final Provider vallelixServiceCoProvider;

  private final Provider dbHandlerProvider;

  private ReactMessageUseCase_Factory(Provider vallelixServiceCoProvider,
      Provider dbHandlerProvider) {
    this.vallelixServiceCoProvider = vallelixServiceCoProvider;
    this.dbHandlerProvider = dbHandlerProvider;
  }

  @Override
  public ReactMessageUseCase get() {
    return newInstance((VallelixServiceCo) vallelixServiceCoProvider.get(),
        (IDBHandler) dbHandlerProvider.get());
  }

  public static ReactMessageUseCase_Factory create(Provider vallelixServiceCoProvider,
      Provider dbHandlerProvider) {
    return new ReactMessageUseCase_Factory(vallelixServiceCoProvider, dbHandlerProvider);
  }

  /**
   * The service parameter is named api here, while the provider field keeps the longer name; a
   * direct call creates a new use case every time, with no provider involved.
   */
  public static ReactMessageUseCase newInstance(VallelixServiceCo api, IDBHandler dbHandler) {
    return new ReactMessageUseCase(api, dbHandler);
  }
}
