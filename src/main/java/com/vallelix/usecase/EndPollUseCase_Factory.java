/*
 * Supplies EndPollUseCase objects on demand by pulling a database handler and a poll service from
 * two stored providers and passing them to the use case's constructor. create wraps the providers
 * once, and each later get() call resolves both and builds a new use case.
 */
package com.vallelix.usecase;

import com.vallelix.api.webservice.PollService;
import com.vallelix.storage.IDBHandler;

import dagger.internal.Provider;

public final class EndPollUseCase_Factory implements Provider<EndPollUseCase> {
  private final Provider<IDBHandler> dbHandlerProvider;

  private final Provider<PollService> pollServiceProvider;

  private EndPollUseCase_Factory(Provider<IDBHandler> dbHandlerProvider,
      Provider<PollService> pollServiceProvider) {
    this.dbHandlerProvider = dbHandlerProvider;
    this.pollServiceProvider = pollServiceProvider;
  }

  @Override
  public EndPollUseCase get() {
    // Arguments are evaluated left to right, so the database handler is resolved before the poll
    // service on every call, and no result is kept between calls.
    return newInstance(dbHandlerProvider.get(), pollServiceProvider.get());
  }

  public static EndPollUseCase_Factory create(Provider<IDBHandler> dbHandlerProvider,
      Provider<PollService> pollServiceProvider) {
    return new EndPollUseCase_Factory(dbHandlerProvider, pollServiceProvider);
  }

  public static EndPollUseCase newInstance(IDBHandler dbHandler, PollService pollService) {
    return new EndPollUseCase(dbHandler, pollService);
  }
}
