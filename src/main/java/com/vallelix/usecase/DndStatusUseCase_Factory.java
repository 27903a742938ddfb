/*
 * Builds DndStatusUseCase objects from a user repository, a StringProvider and a TimezoneUseCase,
 * each resolved through its own provider when get runs. create stores the three providers, and
 * newInstance calls the constructor.
 */
package com.vallelix.usecase;

import com.vallelix.storage.repository.user.UserRepository;

import dagger.internal.Provider;

public final class DndStatusUseCase_Factory implements Provider {
  /**
   * This UserRepository comes from com.vallelix.storage.repository.user, not the
   * storage.repository type used by CheckUserConsentForTrackingUseCase_Factory.
   */
  private final Provider<UserRepository> userRepositoryProvider;

  /**
   * StringProvider and TimezoneUseCase have no import and therefore live in com.vallelix.usecase.
   */
  private final Provider<StringProvider> stringProvider;

  private final Provider<TimezoneUseCase> timezoneUseCaseProvider;

  private DndStatusUseCase_Factory(Provider<UserRepository> userRepositoryProvider,
      Provider<StringProvider> stringProvider,
      Provider<TimezoneUseCase> timezoneUseCaseProvider) {
    this.userRepositoryProvider = userRepositoryProvider;
    this.stringProvider = stringProvider;
    this.timezoneUseCaseProvider = timezoneUseCaseProvider;
  }

  @Override
  public DndStatusUseCase get() {
    return newInstance(userRepositoryProvider.get(), stringProvider.get(), timezoneUseCaseProvider.get());
  }

  public static DndStatusUseCase_Factory create(Provider<UserRepository> userRepositoryProvider,
      Provider<StringProvider> stringProvider,
      Provider<TimezoneUseCase> timezoneUseCaseProvider) {
    return new DndStatusUseCase_Factory(userRepositoryProvider, stringProvider, timezoneUseCaseProvider);
  }

  public static DndStatusUseCase newInstance(UserRepository userRepository,
      StringProvider stringProvider, TimezoneUseCase timezoneUseCase) {
    return new DndStatusUseCase(userRepository, stringProvider, timezoneUseCase);
  }
}
