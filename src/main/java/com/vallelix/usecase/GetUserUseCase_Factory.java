/*
 * Supplies GetUserUseCase instances for Dagger from two UserRepository types and a
 * DateTimeProvider. get resolves them on each call, and newInstance passes them to the
 * constructor.
 */
package com.vallelix.usecase;

import com.vallelix.storage.repository.user.UserRepository;
import com.vallelix.util.DateTimeProvider;

import dagger.internal.Provider;

public final class GetUserUseCase_Factory implements Provider<GetUserUseCase> {
  /**
   * Here the imported type is the storage.repository.user UserRepository. This is the reverse of
   * GetUserUseCaseCo_Factory, where the unqualified name means the storage.repository one.
   */
  private final Provider<UserRepository> userRepositoryProvider;

  /**
   * The storage.repository UserRepository, named with an Rx suffix and passed second as
   * userRepositoryRx.
   */
  private final Provider<com.vallelix.storage.repository.UserRepository> userRepositoryRxProvider;

  private final Provider<DateTimeProvider> dateTimeProvider;

  private GetUserUseCase_Factory(Provider<UserRepository> userRepositoryProvider,
      Provider<com.vallelix.storage.repository.UserRepository> userRepositoryRxProvider,
      Provider<DateTimeProvider> dateTimeProvider) {
    this.userRepositoryProvider = userRepositoryProvider;
    this.userRepositoryRxProvider = userRepositoryRxProvider;
    this.dateTimeProvider = dateTimeProvider;
  }

  @Override
  public GetUserUseCase get() {
    // Each call resolves all three providers in argument order and builds a new use case; nothing
    // is cached.
    return newInstance(userRepositoryProvider.get(), userRepositoryRxProvider.get(), dateTimeProvider.get());
  }

  public static GetUserUseCase_Factory create(Provider<UserRepository> userRepositoryProvider,
      Provider<com.vallelix.storage.repository.UserRepository> userRepositoryRxProvider,
      Provider<DateTimeProvider> dateTimeProvider) {
    return new GetUserUseCase_Factory(userRepositoryProvider, userRepositoryRxProvider, dateTimeProvider);
  }

  public static GetUserUseCase newInstance(UserRepository userRepository,
      com.vallelix.storage.repository.UserRepository userRepositoryRx,
      DateTimeProvider dateTimeProvider) {
    return new GetUserUseCase(userRepository, userRepositoryRx, dateTimeProvider);
  }
}
