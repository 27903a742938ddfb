/*
 * Builds PinMessageUseCase objects from providers of a TimelineService, the database handler, a
 * UserRepository and a GetCurrentPinnedMessageUseCase. create() stores the four providers. Each
 * get() reads them in that order, casts each value and passes them to newInstance(), which
 * constructs the use case.
 */
package com.vallelix.usecase;

import com.vallelix.api.webservice.TimelineService;
import com.vallelix.storage.IDBHandler;
import com.vallelix.storage.repository.UserRepository;

import dagger.internal.Provider;

public final class PinMessageUseCase_Factory implements Provider {
  private final Provider timelineServiceProvider;

  private final Provider dbHandlerProvider;

  private final Provider userRepositoryProvider;

  /**
   * Supplies another use case from this package rather than a service or repository, so building a
   * PinMessageUseCase also runs whatever this provider does to produce a
   * GetCurrentPinnedMessageUseCase.
   */
  private final Provider getCurrentPinnedMessageUseCaseProvider;

  private PinMessageUseCase_Factory(Provider timelineServiceProvider,
      Provider dbHandlerProvider, Provider userRepositoryProvider,
      Provider getCurrentPinnedMessageUseCaseProvider) {
    this.timelineServiceProvider = timelineServiceProvider;
    this.dbHandlerProvider = dbHandlerProvider;
    this.userRepositoryProvider = userRepositoryProvider;
    this.getCurrentPinnedMessageUseCaseProvider = getCurrentPinnedMessageUseCaseProvider;
  }

  @Override
  public PinMessageUseCase get() {
    return newInstance((TimelineService) timelineServiceProvider.get(),
        (IDBHandler) dbHandlerProvider.get(),
        (UserRepository) userRepositoryProvider.get(),
        (GetCurrentPinnedMessageUseCase) getCurrentPinnedMessageUseCaseProvider.get());
  }

  public static PinMessageUseCase_Factory create(Provider timelineServiceProvider,
      Provider dbHandlerProvider, Provider userRepositoryProvider,
      Provider getCurrentPinnedMessageUseCaseProvider) {
    return new PinMessageUseCase_Factory(timelineServiceProvider, dbHandlerProvider, userRepositoryProvider, getCurrentPinnedMessageUseCaseProvider);
  }

  public static PinMessageUseCase newInstance(TimelineService timelineService,
      IDBHandler dbHandler, UserRepository userRepository,
      GetCurrentPinnedMessageUseCase getCurrentPinnedMessageUseCase) {
    // Each call returns a new PinMessageUseCase; constructor arguments are passed by position in
    // the order shown.
    return new PinMessageUseCase(timelineService, dbHandler, userRepository, getCurrentPinnedMessageUseCase);
  }
}
