/*
 * Builds AddBioInteractor instances for Dagger from seven providers held in fields. A caller first
 * obtains the factory through create, then each get call pulls one value from every provider,
 * casts it to the parameter type and hands the set to newInstance, which runs the constructor.
 * newInstance can also be called directly when the dependencies are already at hand.
 */
package com.vallelix.feature.profile.user.addbio;

import com.vallelix.storage.repository.SharedPreferenceRepository;
import com.vallelix.storage.repository.UserRepository;
import com.vallelix.usecase.GetUserUseCaseCo;
import com.vallelix.usecase.UpdateUserProfileUseCase;
import com.vallelix.util.Logger;

import dagger.internal.Provider;

import kotlinx.coroutines.CoroutineDispatcher;

public final class AddBioInteractor_Factory implements Provider {
  private final Provider userRepositoryProvider;

  /**
   * Supplies the second repository, from the storage.repository.user package; it is a different
   * type from the one behind userRepositoryProvider, and the two must not be swapped.
   */
  private final Provider userRepositoryLegacyProvider;

  private final Provider updateUserProfileUseCaseProvider;

  private final Provider getUserUseCaseProvider;

  private final Provider loggerProvider;

  private final Provider sharedPreferenceRepositoryProvider;

  private final Provider ioDispatcherProvider;

  private AddBioInteractor_Factory(Provider userRepositoryProvider,
      Provider userRepositoryLegacyProvider, Provider updateUserProfileUseCaseProvider,
      Provider getUserUseCaseProvider, Provider loggerProvider,
      Provider sharedPreferenceRepositoryProvider, Provider ioDispatcherProvider) {
    this.userRepositoryProvider = userRepositoryProvider;
    this.userRepositoryLegacyProvider = userRepositoryLegacyProvider;
    this.updateUserProfileUseCaseProvider = updateUserProfileUseCaseProvider;
    this.getUserUseCaseProvider = getUserUseCaseProvider;
    this.loggerProvider = loggerProvider;
    this.sharedPreferenceRepositoryProvider = sharedPreferenceRepositoryProvider;
    this.ioDispatcherProvider = ioDispatcherProvider;
  }

  @Override
  public AddBioInteractor get() {
    // The providers are raw, so each get returns Object and is cast here; a provider yielding the
    // wrong type fails with ClassCastException at this call. The casts follow the constructor's
    // parameter order.
    return newInstance((UserRepository) userRepositoryProvider.get(), (com.vallelix.storage.repository.user.UserRepository) userRepositoryLegacyProvider.get(), (UpdateUserProfileUseCase) updateUserProfileUseCaseProvider.get(), (GetUserUseCaseCo) getUserUseCaseProvider.get(), (Logger) loggerProvider.get(), (SharedPreferenceRepository) sharedPreferenceRepositoryProvider.get(), (CoroutineDispatcher) ioDispatcherProvider.get());
  }

  /**
   * The constructor is private, so this is the only way to obtain a factory; it stores the
   * providers without calling any of them.
   */
  public static AddBioInteractor_Factory create(Provider userRepositoryProvider,
      Provider userRepositoryLegacyProvider, Provider updateUserProfileUseCaseProvider,
      Provider getUserUseCaseProvider, Provider loggerProvider,
      Provider sharedPreferenceRepositoryProvider, Provider ioDispatcherProvider) {
    return new AddBioInteractor_Factory(userRepositoryProvider, userRepositoryLegacyProvider, updateUserProfileUseCaseProvider, getUserUseCaseProvider, loggerProvider, sharedPreferenceRepositoryProvider, ioDispatcherProvider);
  }

  public static AddBioInteractor newInstance(UserRepository userRepository,
      com.vallelix.storage.repository.user.UserRepository userRepositoryLegacy,
      UpdateUserProfileUseCase updateUserProfileUseCase, GetUserUseCaseCo getUserUseCase,
      Logger logger, SharedPreferenceRepository sharedPreferenceRepository,
      CoroutineDispatcher ioDispatcher) {
    return new AddBioInteractor(userRepository, userRepositoryLegacy, updateUserProfileUseCase, getUserUseCase, logger, sharedPreferenceRepository, ioDispatcher);
  }
}
