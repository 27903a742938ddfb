/*
 * Builds LockPollUseCaseRx from a database handler and a PollService, each held as a provider
 * until get resolves them and hands them to newInstance.
 */
package com.vallelix.usecase;

import com.vallelix.api.webservice.PollService;
import com.vallelix.storage.IDBHandler;

import dagger.internal.Provider;

public final class LockPollUseCaseRx_Factory implements Provider<LockPollUseCaseRx> {
  private final Provider<IDBHandler> dbHandlerProvider;

  private final Provider<PollService> pollServiceProvider;

  private LockPollUseCaseRx_Factory(Provider<IDBHandler> dbHandlerProvider,
      Provider<PollService> pollServiceProvider) {
    this.dbHandlerProvider = dbHandlerProvider;
    this.pollServiceProvider = pollServiceProvider;
  }

  @Override
  public LockPollUseCaseRx get() {
    // Resolves the database handler first and the poll service second. Every call constructs a new
    // use case.
    return newInstance(dbHandlerProvider.get(), pollServiceProvider.get());
  }

  public static LockPollUseCaseRx_Factory create(Provider<IDBHandler> dbHandlerProvider,
      Provider<PollService> pollServiceProvider) {
    return new LockPollUseCaseRx_Factory(dbHandlerProvider, pollServiceProvider);
  }

  /** Proxies {@link LockPollUseCaseRx#LockPollUseCaseRx(IDBHandler, PollService)}. */
  public static LockPollUseCaseRx newInstance(IDBHandler dbHandler, PollService pollService) {
    return new LockPollUseCaseRx(dbHandler, pollService);
  }
}
