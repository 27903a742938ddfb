/*
 * Builds ResetUserCoverImageUseCase instances for Dagger. create wraps four dependency providers,
 * and get() pulls one value from each and hands them to newInstance, which calls the use case
 * constructor. The providers sit in final fields and are the factory's only state, so one factory
 * can be reused, and each get() call yields a new use case.
 */
package com.vallelix.usecase;

import com.vallelix.api.webservice.UserService;
import com.vallelix.storage.repository.UserRepository;
import com.vallelix.util.DateTimeProvider;

import dagger.internal.Provider;

/**
 * A {@link Provider} for {@link ResetUserCoverImageUseCase}.
 */
public final class ResetUserCoverImageUseCase_Factory implements Provider<ResetUserCoverImageUseCase> {
  /**
   * Two types named UserRepository from different packages are injected, so this one is the
   * imported com.vallelix.storage.repository type and the next field takes the fully qualified one.
   * Swapping them would still compile only if the two types were compatible.
   */
  private final Provider<UserRepository> userRepositoryProvider;

  /**
   * Holds the user-subpackage UserRepository, which is passed as the second constructor argument,
   * after the package-level one.
   */
  private final Provider<com.vallelix.storage.repository.user.UserRepository> userRepositoryLegacyProvider;

  private final Provider<UserService> userServiceProvider;

  private final Provider<DateTimeProvider> dateTimeProviderProvider;

  private ResetUserCoverImageUseCase_Factory(Provider<UserRepository> userRepositoryProvider,
      Provider<com.vallelix.storage.repository.user.UserRepository> userRepositoryLegacyProvider,
      Provider<UserService> userServiceProvider, Provider<DateTimeProvider> dateTimeProviderProvider) {
    this.userRepositoryProvider = userRepositoryProvider;
    this.userRepositoryLegacyProvider = userRepositoryLegacyProvider;
    this.userServiceProvider = userServiceProvider;
    this.dateTimeProviderProvider = dateTimeProviderProvider;
  }

  @Override
  public ResetUserCoverImageUseCase get() {
    // Java evaluates the four get() calls left to right, so if one throws, the later providers are
    // not asked and no use case is built; a null provider given to create fails here with
    // NullPointerException rather than at create.
    return newInstance(userRepositoryProvider.get(), userRepositoryLegacyProvider.get(), userServiceProvider.get(), dateTimeProviderProvider.get());
  }

  public static ResetUserCoverImageUseCase_Factory create(
      Provider<UserRepository> userRepositoryProvider,
      Provider<com.vallelix.storage.repository.user.UserRepository> userRepositoryLegacyProvider,
      Provider<UserService> userServiceProvider,
      Provider<DateTimeProvider> dateTimeProviderProvider) {
    return new ResetUserCoverImageUseCase_Factory(userRepositoryProvider, userRepositoryLegacyProvider, userServiceProvider, dateTimeProviderProvider);
  }

  /**
   * Takes ready instances, so the use case can be built without any providers; the argument order
   * must match the use case constructor.
   */
  public static ResetUserCoverImageUseCase newInstance(UserRepository userRepository,
      com.vallelix.storage.repository.user.UserRepository userRepositoryLegacy, UserService userService,
      DateTimeProvider dateTimeProvider) {
    return new ResetUserCoverImageUseCase(userRepository, userRepositoryLegacy, userService, dateTimeProvider);
  }
}
