/*
 * Creates TimezoneUseCase from a single user repository provider, which is resolved on each get()
 * and passed to the constructor through newInstance.
 */
package com.vallelix.usecase;

import com.vallelix.storage.repository.user.UserRepository;

import dagger.internal.Provider;

/**
 * Provides TimezoneUseCase from the com.vallelix.storage.repository.user UserRepository.
 */
public final class TimezoneUseCase_Factory implements Provider<TimezoneUseCase> {
  private final Provider<UserRepository> userRepositoryProvider;

  private TimezoneUseCase_Factory(Provider<UserRepository> userRepositoryProvider) {
    this.userRepositoryProvider = userRepositoryProvider;
  }

  @Override
  public TimezoneUseCase get() {
    // Every call yields a new TimezoneUseCase; which repository instance it receives depends on
    // the provider.
    return newInstance(userRepositoryProvider.get());
  }

  public static TimezoneUseCase_Factory create(
      Provider<UserRepository> userRepositoryProvider) {
    return new TimezoneUseCase_Factory(userRepositoryProvider);
  }

  /**
   * No provider is needed on this path.
   */
  public static TimezoneUseCase newInstance(UserRepository userRepository) {
    return new TimezoneUseCase(userRepository);
  }
}
