/*
 * Builds ResetUserAvatarUseCase objects from two user repository providers and a provider of
 * DateTimeProvider; create() stores them, get() reads and casts all three, and newInstance()
 * passes them to the use case constructor in the same order.
 */
package com.vallelix.usecase;

import com.vallelix.storage.repository.UserRepository;
import com.vallelix.util.DateTimeProvider;

import dagger.internal.Provider;

/**
 * Creates a ResetUserAvatarUseCase from two different UserRepository types: one imported from
 * com.vallelix.storage.repository, the other written out with its full name from the user
 * subpackage.
 */
public final class ResetUserAvatarUseCase_Factory implements Provider {
  private final Provider userRepositoryProvider;

  private final Provider userRepositoryLegacyProvider;

  /**
   * Holds a Provider whose get() yields a DateTimeProvider; the field shares its name with the
   * newInstance() parameter, but the two have different types.
   */
  private final Provider dateTimeProvider;

  private ResetUserAvatarUseCase_Factory(Provider userRepositoryProvider,
      Provider userRepositoryLegacyProvider, Provider dateTimeProvider) {
    this.userRepositoryProvider = userRepositoryProvider;
    this.userRepositoryLegacyProvider = userRepositoryLegacyProvider;
    this.dateTimeProvider = dateTimeProvider;
  }

  @Override
  public ResetUserAvatarUseCase get() {
    // Each provider must return an instance of the class its cast names, or get() throws
    // ClassCastException before the use case is built.
    return newInstance((UserRepository) userRepositoryProvider.get(),
        (com.vallelix.storage.repository.user.UserRepository) userRepositoryLegacyProvider.get(),
        (DateTimeProvider) dateTimeProvider.get());
  }

  public static ResetUserAvatarUseCase_Factory create(Provider userRepositoryProvider,
      Provider userRepositoryLegacyProvider, Provider dateTimeProvider) {
    return new ResetUserAvatarUseCase_Factory(userRepositoryProvider, userRepositoryLegacyProvider, dateTimeProvider);
  }

  public static ResetUserAvatarUseCase newInstance(UserRepository userRepository,
      com.vallelix.storage.repository.user.UserRepository userRepositoryLegacy,
      DateTimeProvider dateTimeProvider) {
    return new ResetUserAvatarUseCase(userRepository, userRepositoryLegacy, dateTimeProvider);
  }
}
