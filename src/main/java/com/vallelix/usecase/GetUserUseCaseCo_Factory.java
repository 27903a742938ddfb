/*
 * Supplies GetUserUseCaseCo instances for Dagger from five providers: two distinct UserRepository
 * types, a DateTimeProvider, a PresenceDndRepository and an IDBHandler. create stores them, get
 * resolves all five on every call, and newInstance passes them positionally to the constructor.
 * Nothing is cached, so each get returns a new use case.
 */
package com.vallelix.usecase;

import com.vallelix.storage.IDBHandler;
import com.vallelix.storage.repository.PresenceDndRepository;
import com.vallelix.storage.repository.UserRepository;
import com.vallelix.util.DateTimeProvider;

import dagger.internal.Provider;

public final class GetUserUseCaseCo_Factory implements Provider<GetUserUseCaseCo> {
  /**
   * Holds the imported storage.repository UserRepository, which is passed first as
   * userRepositoryCo.
   */
  private final Provider<UserRepository> userRepositoryCoProvider;

  /**
   * Holds the storage.repository.user UserRepository, which is passed second. Both types share a
   * simple name, so the package alone decides which slot each one fills, and swapping them would
   * not compile.
   */
  private final Provider<com.vallelix.storage.repository.user.UserRepository> userRepositoryProvider;

  /**
   * Despite its name, this field is the Dagger provider of a DateTimeProvider. get unwraps it, so
   * the use case receives the DateTimeProvider itself.
   */
  private final Provider<DateTimeProvider> dateTimeProvider;

  private final Provider<PresenceDndRepository> presenceDndRepositoryProvider;

  private final Provider<IDBHandler> dbHandlerProvider;

  private GetUserUseCaseCo_Factory(Provider<UserRepository> userRepositoryCoProvider,
      Provider<com.vallelix.storage.repository.user.UserRepository> userRepositoryProvider,
      Provider<DateTimeProvider> dateTimeProvider,
      Provider<PresenceDndRepository> presenceDndRepositoryProvider,
      Provider<IDBHandler> dbHandlerProvider) {
    this.userRepositoryCoProvider = userRepositoryCoProvider;
    this.userRepositoryProvider = userRepositoryProvider;
    this.dateTimeProvider = dateTimeProvider;
    this.presenceDndRepositoryProvider = presenceDndRepositoryProvider;
    this.dbHandlerProvider = dbHandlerProvider;
  }

  @Override
  public GetUserUseCaseCo get() {
    // Resolution follows argument order: both repositories, then the date-time source, the
    // presence repository and finally the database handler.
    return newInstance(userRepositoryCoProvider.get(), userRepositoryProvider.get(), dateTimeProvider.get(), presenceDndRepositoryProvider.get(), dbHandlerProvider.get());
  }

  public static GetUserUseCaseCo_Factory create(Provider<UserRepository> userRepositoryCoProvider,
      Provider<com.vallelix.storage.repository.user.UserRepository> userRepositoryProvider,
      Provider<DateTimeProvider> dateTimeProvider,
      Provider<PresenceDndRepository> presenceDndRepositoryProvider,
      Provider<IDBHandler> dbHandlerProvider) {
    return new GetUserUseCaseCo_Factory(userRepositoryCoProvider, userRepositoryProvider, dateTimeProvider, presenceDndRepositoryProvider, dbHandlerProvider);
  }

  public static GetUserUseCaseCo newInstance(UserRepository userRepositoryCo,
      com.vallelix.storage.repository.user.UserRepository userRepository,
      DateTimeProvider dateTimeProvider, PresenceDndRepository presenceDndRepository,
      IDBHandler dbHandler) {
    return new GetUserUseCaseCo(userRepositoryCo, userRepository, dateTimeProvider, presenceDndRepository, dbHandler);
  }
}
