/*
 * Builds ReactivatePollUseCase objects from a database handler provider and a PollService
 * provider; each get() reads the handler first and then the poll service, casts both and hands
 * them to newInstance(), which constructs a new use case.
 */
package com.vallelix.usecase;

import com.vallelix.api.webservice.PollService;
import com.vallelix.storage.IDBHandler;

import dagger.internal.Provider;

public final class ReactivatePollUseCase_Factory implements Provider {
  private final Provider dbHandlerProvider;

  private final Provider pollServiceProvider;

  private ReactivatePollUseCase_Factory(Provider dbHandlerProvider,
      Provider pollServiceProvider) {
    this.dbHandlerProvider = dbHandlerProvider;
    this.pollServiceProvider = pollServiceProvider;
  }

  @Override
  public ReactivatePollUseCase get() {
    return newInstance((IDBHandler) dbHandlerProvider.get(),
        (PollService) pollServiceProvider.get());
  }

  public static ReactivatePollUseCase_Factory create(Provider dbHandlerProvider,
      Provider pollServiceProvider) {
    return new ReactivatePollUseCase_Factory(dbHandlerProvider, pollServiceProvider);
  }

  public static ReactivatePollUseCase newInstance(IDBHandler dbHandler, PollService pollService) {
    // The handler comes before the service here, the same order as the fields and the create()
    // parameters.
    return new ReactivatePollUseCase(dbHandler, pollService);
  }
}
