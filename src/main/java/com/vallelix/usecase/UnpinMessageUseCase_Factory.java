/*
 * Creates UnpinMessageUseCase from the timeline web service, the database handler and the
 * package-level user repository. create stores the three providers, each get() resolves them in
 * that order, and newInstance passes them to the constructor.
 */
package com.vallelix.usecase;

import com.vallelix.api.webservice.TimelineService;
import com.vallelix.storage.IDBHandler;
import com.vallelix.storage.repository.UserRepository;

import dagger.internal.Provider;

/**
 * A {@link Provider} for {@link UnpinMessageUseCase}.
 */
public final class UnpinMessageUseCase_Factory implements Provider<UnpinMessageUseCase> {
  /**
   * UserRepository here is the com.vallelix.storage.repository type, not the one in the user
   * subpackage.
   */
  private final Provider<TimelineService> timelineServiceProvider;

  /**
   * Passed second, between the timeline service and the user repository.
   */
  private final Provider<IDBHandler> dbHandlerProvider;

  private final Provider<UserRepository> userRepositoryProvider;

  private UnpinMessageUseCase_Factory(Provider<TimelineService> timelineServiceProvider,
      Provider<IDBHandler> dbHandlerProvider, Provider<UserRepository> userRepositoryProvider) {
    this.timelineServiceProvider = timelineServiceProvider;
    this.dbHandlerProvider = dbHandlerProvider;
    this.userRepositoryProvider = userRepositoryProvider;
  }

  @Override
  public UnpinMessageUseCase get() {
    // Returns a new use case per call; a NullPointerException here means a null provider was
    // passed to create.
    return newInstance(timelineServiceProvider.get(), dbHandlerProvider.get(), userRepositoryProvider.get());
  }

  public static UnpinMessageUseCase_Factory create(
      Provider<TimelineService> timelineServiceProvider, Provider<IDBHandler> dbHandlerProvider,
      Provider<UserRepository> userRepositoryProvider) {
    return new UnpinMessageUseCase_Factory(timelineServiceProvider, dbHandlerProvider, userRepositoryProvider);
  }

  /**
   * An instance of the user-subpackage UserRepository is not accepted here unless that type is a
   * subtype of the imported one.
   */
  public static UnpinMessageUseCase newInstance(TimelineService timelineService,
      IDBHandler dbHandler, UserRepository userRepository) {
    return new UnpinMessageUseCase(timelineService, dbHandler, userRepository);
  }
}
