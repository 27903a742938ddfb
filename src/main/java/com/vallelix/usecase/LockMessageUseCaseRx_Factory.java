/*
 * Creates LockMessageUseCaseRx instances from the poll-locking use case, both Vallelix service
 * bindings and a database handler. create stores the four providers, and get resolves them and
 * passes the results to newInstance for the constructor call. LockPollUseCaseRx is obtained
 * through a provider too. LockPollUseCaseRx_Factory in this package builds that type from a
 * database handler and a PollService.
 */
package com.vallelix.usecase;

import com.vallelix.api.webservice.VallelixService;
import com.vallelix.api.webservice.VallelixServiceCo;
import com.vallelix.storage.IDBHandler;

import dagger.internal.Provider;

public final class LockMessageUseCaseRx_Factory implements Provider<LockMessageUseCaseRx> {
  /**
   * Resolved first in get, so resolving it can construct a LockPollUseCaseRx with its own
   * dependencies before the other three providers are asked.
   */
  private final Provider<LockPollUseCaseRx> lockPollUseCaseRxProvider;

  private final Provider<VallelixService> vallelixServiceProvider;

  private final Provider<VallelixServiceCo> vallelixServiceCoProvider;

  private final Provider<IDBHandler> dbHandlerProvider;

  private LockMessageUseCaseRx_Factory(Provider<LockPollUseCaseRx> lockPollUseCaseRxProvider,
      Provider<VallelixService> vallelixServiceProvider,
      Provider<VallelixServiceCo> vallelixServiceCoProvider,
      Provider<IDBHandler> dbHandlerProvider) {
    this.lockPollUseCaseRxProvider = lockPollUseCaseRxProvider;
    this.vallelixServiceProvider = vallelixServiceProvider;
    this.vallelixServiceCoProvider = vallelixServiceCoProvider;
    this.dbHandlerProvider = dbHandlerProvider;
  }

  @Override
  public LockMessageUseCaseRx get() {
    // Order is poll-locking use case, VallelixService, VallelixServiceCo, database handler. If any
    // provider throws, no use case is built.
    return newInstance(lockPollUseCaseRxProvider.get(), vallelixServiceProvider.get(), vallelixServiceCoProvider.get(), dbHandlerProvider.get());
  }

  public static LockMessageUseCaseRx_Factory create(
      Provider<LockPollUseCaseRx> lockPollUseCaseRxProvider,
      Provider<VallelixService> vallelixServiceProvider,
      Provider<VallelixServiceCo> vallelixServiceCoProvider,
      Provider<IDBHandler> dbHandlerProvider) {
    return new LockMessageUseCaseRx_Factory(lockPollUseCaseRxProvider, vallelixServiceProvider, vallelixServiceCoProvider, dbHandlerProvider);
  }

  /** Proxies {@link LockMessageUseCaseRx#LockMessageUseCaseRx(LockPollUseCaseRx, VallelixService, VallelixServiceCo, IDBHandler)}. */
  public static LockMessageUseCaseRx newInstance(LockPollUseCaseRx lockPollUseCaseRx,
      VallelixService vallelixService, VallelixServiceCo vallelixServiceCo, IDBHandler dbHandler) {
    return new LockMessageUseCaseRx(lockPollUseCaseRx, vallelixService, vallelixServiceCo, dbHandler);
  }
}
