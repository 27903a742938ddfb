/*
 * Builds UserListInteractor objects for Dagger. create wraps six providers in a factory, get pulls
 * one value from each provider in a fixed order, and newInstance passes those values straight to
 * the interactor's constructor. The provider fields are set once in the private constructor and
 * never change, so one factory can be asked for many interactors.
 */
package com.vallelix.feature.userlist;

import com.vallelix.feature.settings.profile.selection.pronouns.PronounsRepository;
import com.vallelix.storage.repository.SharedPreferenceRepository;
import com.vallelix.storage.repository.UserRepository;
import com.vallelix.storage.repository.network.NetworkRepositoryCo;
import com.vallelix.usecase.LoadUsersUseCase;

import dagger.internal.Provider;

import kotlinx.coroutines.CoroutineDispatcher;

public final class UserListInteractor_Factory implements Provider<UserListInteractor> {
  private final Provider<LoadUsersUseCase> loadUsersUseCaseProvider;

  private final Provider<UserRepository> userRepositoryProvider;

  private final Provider<SharedPreferenceRepository> sharedPreferenceRepositoryProvider;

  private final Provider<PronounsRepository> pronounsRepositoryProvider;

  private final Provider<NetworkRepositoryCo> networkRepositoryProvider;

  private final Provider<CoroutineDispatcher> ioDispatcherProvider;

  /**
   * Private, so instances come only from create. No null checks are done here, so a null provider
   * fails later, inside get, with a NullPointerException.
   */
  private UserListInteractor_Factory(Provider<LoadUsersUseCase> loadUsersUseCaseProvider,
      Provider<UserRepository> userRepositoryProvider,
      Provider<SharedPreferenceRepository> sharedPreferenceRepositoryProvider,
      Provider<PronounsRepository> pronounsRepositoryProvider,
      Provider<NetworkRepositoryCo> networkRepositoryProvider,
      Provider<CoroutineDispatcher> ioDispatcherProvider) {
    this.loadUsersUseCaseProvider = loadUsersUseCaseProvider;
    this.userRepositoryProvider = userRepositoryProvider;
    this.sharedPreferenceRepositoryProvider = sharedPreferenceRepositoryProvider;
    this.pronounsRepositoryProvider = pronounsRepositoryProvider;
    this.networkRepositoryProvider = networkRepositoryProvider;
    this.ioDispatcherProvider = ioDispatcherProvider;
  }

  @Override
  public UserListInteractor get() {
    // Each call asks all six providers again, so whether two interactors share a repository
    // depends on each provider's scoping. Arguments are evaluated left to right, so an exception
    // from one provider stops the later ones from being asked.
    return newInstance(loadUsersUseCaseProvider.get(), userRepositoryProvider.get(), sharedPreferenceRepositoryProvider.get(), pronounsRepositoryProvider.get(), networkRepositoryProvider.get(), ioDispatcherProvider.get());
  }

  /**
   * Only stores the providers and asks none of them for a value.
   */
  public static UserListInteractor_Factory create(
      Provider<LoadUsersUseCase> loadUsersUseCaseProvider,
      Provider<UserRepository> userRepositoryProvider,
      Provider<SharedPreferenceRepository> sharedPreferenceRepositoryProvider,
      Provider<PronounsRepository> pronounsRepositoryProvider,
      Provider<NetworkRepositoryCo> networkRepositoryProvider,
      Provider<CoroutineDispatcher> ioDispatcherProvider) {
    return new UserListInteractor_Factory(loadUsersUseCaseProvider, userRepositoryProvider, sharedPreferenceRepositoryProvider, pronounsRepositoryProvider, networkRepositoryProvider, ioDispatcherProvider);
  }

  /**
   * Lets a caller that already holds the six dependencies build an interactor without providers;
   * get routes through here, so both paths reach the same constructor.
   */
  public static UserListInteractor newInstance(LoadUsersUseCase loadUsersUseCase,
      UserRepository userRepository, SharedPreferenceRepository sharedPreferenceRepository,
      PronounsRepository pronounsRepository, NetworkRepositoryCo networkRepository,
      CoroutineDispatcher ioDispatcher) {
    return new UserListInteractor(loadUsersUseCase, userRepository, sharedPreferenceRepository, pronounsRepository, networkRepository, ioDispatcher);
  }
}
