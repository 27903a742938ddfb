/*
 * Builds SubscribeToMessageUseCaseRx from three providers: the VallelixService and
 * VallelixServiceCo web service interfaces and the database handler. create keeps them in final
 * fields, and each get() resolves all three in that order before newInstance calls the
 * constructor.
 */
package com.vallelix.usecase;

import com.vallelix.api.webservice.VallelixService;
import com.vallelix.api.webservice.VallelixServiceCo;
import com.vallelix.storage.IDBHandler;

import dagger.internal.Provider;

/**
 * A {@link Provider} for {@link SubscribeToMessageUseCaseRx}.
 */
public final class SubscribeToMessageUseCaseRx_Factory implements Provider<SubscribeToMessageUseCaseRx> {
  /**
   * Both the VallelixService and the VallelixServiceCo interfaces are injected side by side, and the
   * use case receives both.
   */
  private final Provider<VallelixService> vallelixServiceProvider;

  /**
   * Kept as a separate provider, so the two service interfaces are resolved independently on every
   * get().
   */
  private final Provider<VallelixServiceCo> vallelixServiceCoProvider;

  private final Provider<IDBHandler> dbHandlerProvider;

  private SubscribeToMessageUseCaseRx_Factory(Provider<VallelixService> vallelixServiceProvider,
      Provider<VallelixServiceCo> vallelixServiceCoProvider,
      Provider<IDBHandler> dbHandlerProvider) {
    this.vallelixServiceProvider = vallelixServiceProvider;
    this.vallelixServiceCoProvider = vallelixServiceCoProvider;
    this.dbHandlerProvider = dbHandlerProvider;
  }

  @Override
  public SubscribeToMessageUseCaseRx get() {
    // If resolving VallelixService throws, neither VallelixServiceCo nor the database handler is
    // requested.
    return newInstance(vallelixServiceProvider.get(), vallelixServiceCoProvider.get(), dbHandlerProvider.get());
  }

  public static SubscribeToMessageUseCaseRx_Factory create(
      Provider<VallelixService> vallelixServiceProvider,
      Provider<VallelixServiceCo> vallelixServiceCoProvider,
      Provider<IDBHandler> dbHandlerProvider) {
    return new SubscribeToMessageUseCaseRx_Factory(vallelixServiceProvider, vallelixServiceCoProvider, dbHandlerProvider);
  }

  /**
   * The two services are different types, so passing them swapped fails to compile unless one
   * extends the other.
   */
  public static SubscribeToMessageUseCaseRx newInstance(VallelixService vallelixService,
      VallelixServiceCo vallelixServiceCo, IDBHandler dbHandler) {
    return new SubscribeToMessageUseCaseRx(vallelixService, vallelixServiceCo, dbHandler);
  }
}
