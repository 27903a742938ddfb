/*
 * Supplies CancelEventUseCase instances built from a database handler, a MessageRepository and a
 * GetEventDetailUseCase, each taken from an injected provider at the moment get is called.
 */
package com.vallelix.usecase;

import com.vallelix.storage.IDBHandler;
import com.vallelix.storage.repository.message.MessageRepository;

import dagger.internal.Provider;

public final class CancelEventUseCase_Factory implements Provider<CancelEventUseCase> {
  private final Provider<IDBHandler> dbHandlerProvider;

  private final Provider<MessageRepository> repositoryProvider;

  /**
   * Provider of another use case, so building a CancelEventUseCase also obtains a
   * GetEventDetailUseCase from this provider on every get.
   */
  private final Provider<GetEventDetailUseCase> getEventDetailUseCaseProvider;

  private CancelEventUseCase_Factory(Provider<IDBHandler> dbHandlerProvider,
      Provider<MessageRepository> repositoryProvider,
      Provider<GetEventDetailUseCase> getEventDetailUseCaseProvider) {
    this.dbHandlerProvider = dbHandlerProvider;
    this.repositoryProvider = repositoryProvider;
    this.getEventDetailUseCaseProvider = getEventDetailUseCaseProvider;
  }

  @Override
  public CancelEventUseCase get() {
    // Dependencies are fetched in field order and a new use case is returned per call; nothing is
    // cached here.
    return newInstance(dbHandlerProvider.get(), repositoryProvider.get(), getEventDetailUseCaseProvider.get());
  }

  public static CancelEventUseCase_Factory create(Provider<IDBHandler> dbHandlerProvider,
      Provider<MessageRepository> repositoryProvider,
      Provider<GetEventDetailUseCase> getEventDetailUseCaseProvider) {
    return new CancelEventUseCase_Factory(dbHandlerProvider, repositoryProvider, getEventDetailUseCaseProvider);
  }

  public static CancelEventUseCase newInstance(IDBHandler dbHandler,
      MessageRepository repository, GetEventDetailUseCase getEventDetailUseCase) {
    return new CancelEventUseCase(dbHandler, repository, getEventDetailUseCase);
  }
}
