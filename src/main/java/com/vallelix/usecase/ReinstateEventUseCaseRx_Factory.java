/*
 * Builds ReinstateEventUseCaseRx objects from a database handler provider, a message-subpackage
 * MessageRepository provider and a GetEventDetailUseCase provider; each get() reads them in that
 * order, casts the values and passes them to newInstance(), which creates the use case.
 */
package com.vallelix.usecase;

import com.vallelix.storage.IDBHandler;
import com.vallelix.storage.repository.message.MessageRepository;

import dagger.internal.Provider;

public final class ReinstateEventUseCaseRx_Factory implements Provider {
  private final Provider dbHandlerProvider;

  private final Provider repositoryProvider;

  /**
   * Yields another use case from this package, which ReinstateEventUseCaseRx receives as a
   * constructor argument alongside the handler and the repository.
   */
  private final Provider getEventDetailUseCaseProvider;

  private ReinstateEventUseCaseRx_Factory(Provider dbHandlerProvider,
      Provider repositoryProvider, Provider getEventDetailUseCaseProvider) {
    this.dbHandlerProvider = dbHandlerProvider;
    this.repositoryProvider = repositoryProvider;
    this.getEventDetailUseCaseProvider = getEventDetailUseCaseProvider;
  }

  @Override
  public ReinstateEventUseCaseRx get() {
    // A value of the wrong type from any of the three providers stops construction with a
    // ClassCastException.
    return newInstance((IDBHandler) dbHandlerProvider.get(),
        (MessageRepository) repositoryProvider.get(),
        (GetEventDetailUseCase) getEventDetailUseCaseProvider.get());
  }

  public static ReinstateEventUseCaseRx_Factory create(Provider dbHandlerProvider,
      Provider repositoryProvider, Provider getEventDetailUseCaseProvider) {
    return new ReinstateEventUseCaseRx_Factory(dbHandlerProvider, repositoryProvider, getEventDetailUseCaseProvider);
  }

  public static ReinstateEventUseCaseRx newInstance(IDBHandler dbHandler,
      MessageRepository repository, GetEventDetailUseCase getEventDetailUseCase) {
    return new ReinstateEventUseCaseRx(dbHandler, repository, getEventDetailUseCase);
  }
}
