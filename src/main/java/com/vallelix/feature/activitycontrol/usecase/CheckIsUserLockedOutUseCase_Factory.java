/*
 * Builds CheckIsUserLockedOutUseCase objects from four providers: a network repository, the user
 * repository, a feature toggle repository and the lockout repository. create only records the
 * providers. get() resolves each provider once, in that order, and newInstance passes the four
 * values by position to the use case constructor. Since newInstance takes plain objects, callers
 * can build the use case with their own repositories and no providers.
 */
package com.vallelix.feature.activitycontrol.usecase;

import com.vallelix.feature.activitycontrol.LockoutRepository;
import com.vallelix.storage.repository.UserRepository;
import com.vallelix.storage.repository.featuretoggle.FeatureToggleRepositoryCo;
import com.vallelix.storage.repository.network.NetworkRepositoryCo;

import dagger.internal.Provider;

public final class CheckIsUserLockedOutUseCase_Factory implements Provider<CheckIsUserLockedOutUseCase> {
  private final Provider<NetworkRepositoryCo> networkRepositoryRxProvider;

  private final Provider<UserRepository> userRepositoryProvider;

  private final Provider<FeatureToggleRepositoryCo> featureToggleRepositoryProvider;

  private final Provider<LockoutRepository> lockoutRepositoryProvider;

  private CheckIsUserLockedOutUseCase_Factory(
      Provider<NetworkRepositoryCo> networkRepositoryRxProvider,
      Provider<UserRepository> userRepositoryProvider,
      Provider<FeatureToggleRepositoryCo> featureToggleRepositoryProvider,
      Provider<LockoutRepository> lockoutRepositoryProvider) {
    this.networkRepositoryRxProvider = networkRepositoryRxProvider;
    this.userRepositoryProvider = userRepositoryProvider;
    this.featureToggleRepositoryProvider = featureToggleRepositoryProvider;
    this.lockoutRepositoryProvider = lockoutRepositoryProvider;
  }

  @Override
  public CheckIsUserLockedOutUseCase get() {
    // All four lookups happen on every call and nothing is cached here, so the cost of get() is
    // the combined cost of the four providers.
    return newInstance(networkRepositoryRxProvider.get(), userRepositoryProvider.get(), featureToggleRepositoryProvider.get(), lockoutRepositoryProvider.get());
  }

  public static CheckIsUserLockedOutUseCase_Factory create(
      Provider<NetworkRepositoryCo> networkRepositoryRxProvider,
      Provider<UserRepository> userRepositoryProvider,
      Provider<FeatureToggleRepositoryCo> featureToggleRepositoryProvider,
      Provider<LockoutRepository> lockoutRepositoryProvider) {
    return new CheckIsUserLockedOutUseCase_Factory(networkRepositoryRxProvider, userRepositoryProvider, featureToggleRepositoryProvider, lockoutRepositoryProvider);
  }

  public static CheckIsUserLockedOutUseCase newInstance(
      NetworkRepositoryCo networkRepositoryRx, UserRepository userRepository,
      FeatureToggleRepositoryCo featureToggleRepository, LockoutRepository lockoutRepository) {
    // The argument order must match the constructor: network repository, user repository, feature
    // toggle repository, then lockout repository.
    return new CheckIsUserLockedOutUseCase(networkRepositoryRx, userRepository, featureToggleRepository, lockoutRepository);
  }
}
