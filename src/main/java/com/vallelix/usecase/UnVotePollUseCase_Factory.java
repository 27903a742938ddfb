/*
 * Supplies UnVotePollUseCase from the database handler and the poll web service; get() resolves
 * both providers, handler first, and newInstance calls the constructor.
 */
package com.vallelix.usecase;

import com.vallelix.api.webservice.PollService;
import com.vallelix.storage.IDBHandler;

import dagger.internal.Provider;

/**
 * A {@link Provider} for {@link UnVotePollUseCase}.
 */
public final class UnVotePollUseCase_Factory implements Provider<UnVotePollUseCase> {
  /**
   * Unlike SetEventRemindersUseCase_Factory, this factory puts the database handler before the
   * service.
   */
  private final Provider<IDBHandler> dbHandlerProvider;

  private final Provider<PollService> pollServiceProvider;

  private UnVotePollUseCase_Factory(Provider<IDBHandler> dbHandlerProvider,
      Provider<PollService> pollServiceProvider) {
    this.dbHandlerProvider = dbHandlerProvider;
    this.pollServiceProvider = pollServiceProvider;
  }

  @Override
  public UnVotePollUseCase get() {
    // Both providers are asked on every call, and nothing is cached.
    return newInstance(dbHandlerProvider.get(), pollServiceProvider.get());
  }

  public static UnVotePollUseCase_Factory create(Provider<IDBHandler> dbHandlerProvider,
      Provider<PollService> pollServiceProvider) {
    return new UnVotePollUseCase_Factory(dbHandlerProvider, pollServiceProvider);
  }

  /**
   * Callers that already hold both objects can skip the providers here.
   */
  public static UnVotePollUseCase newInstance(IDBHandler dbHandler, PollService pollService) {
    return new UnVotePollUseCase(dbHandler, pollService);
  }
}
