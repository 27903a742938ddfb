/*
 * Supplies VotePollUseCase objects from a poll web service and a database handler, each taken from
 * its own provider.
 */
package com.vallelix.usecase;

import com.vallelix.api.webservice.PollService;
import com.vallelix.storage.IDBHandler;

import dagger.internal.Provider;

public final class VotePollUseCase_Factory implements Provider<VotePollUseCase> {
  private final Provider<PollService> pollServiceProvider;

  private final Provider<IDBHandler> dbHandlerProvider;

  private VotePollUseCase_Factory(Provider<PollService> pollServiceProvider,
      Provider<IDBHandler> dbHandlerProvider) {
    this.pollServiceProvider = pollServiceProvider;
    this.dbHandlerProvider = dbHandlerProvider;
  }

  /**
   * Resolves the poll service, then the database handler, and builds a new use case on every call.
   */
  @Override
  public VotePollUseCase get() {
    return newInstance(pollServiceProvider.get(), dbHandlerProvider.get());
  }

  public static VotePollUseCase_Factory create(Provider<PollService> pollServiceProvider,
      Provider<IDBHandler> dbHandlerProvider) {
    return new VotePollUseCase_Factory(pollServiceProvider, dbHandlerProvider);
  }

  /**
   * For callers that already hold both dependencies; no provider is involved.
   */
  public static VotePollUseCase newInstance(PollService pollService, IDBHandler dbHandler) {
    return new VotePollUseCase(pollService, dbHandler);
  }
}
