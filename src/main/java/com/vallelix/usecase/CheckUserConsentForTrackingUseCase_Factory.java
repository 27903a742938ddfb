/*
 * Produces CheckUserConsentForTrackingUseCase objects from a user repository provider and a
 * feature toggle repository provider. create stores both; get resolves them, user repository
 * first, and passes them through newInstance to the constructor, so every get yields a separate
 * use case.
 */
package com.vallelix.usecase;

import com.vallelix.storage.repository.UserRepository;
import com.vallelix.storage.repository.featuretoggle.FeatureToggleRepositoryCo;

import dagger.internal.Provider;

public final class CheckUserConsentForTrackingUseCase_Factory implements Provider {
  /**
   * Typed to com.vallelix.storage.repository.UserRepository, which differs from the
   * storage.repository.user.UserRepository used by DndStatusUseCase_Factory, so a provider for one
   * cannot be passed for the other.
   */
  private final Provider<UserRepository> userRepositoryProvider;

  private final Provider<FeatureToggleRepositoryCo> featureToggleRepositoryCoProvider;

  private CheckUserConsentForTrackingUseCase_Factory(
      Provider<UserRepository> userRepositoryProvider,
      Provider<FeatureToggleRepositoryCo> featureToggleRepositoryCoProvider) {
    this.userRepositoryProvider = userRepositoryProvider;
    this.featureToggleRepositoryCoProvider = featureToggleRepositoryCoProvider;
  }

  @Override
  public CheckUserConsentForTrackingUseCase get() {
    return newInstance(userRepositoryProvider.get(), featureToggleRepositoryCoProvider.get());
  }

  public static CheckUserConsentForTrackingUseCase_Factory create(
      Provider<UserRepository> userRepositoryProvider,
      Provider<FeatureToggleRepositoryCo> featureToggleRepositoryCoProvider) {
    return new CheckUserConsentForTrackingUseCase_Factory(userRepositoryProvider, featureToggleRepositoryCoProvider);
  }

  public static CheckUserConsentForTrackingUseCase newInstance(UserRepository userRepository,
      FeatureToggleRepositoryCo featureToggleRepositoryCo) {
    return new CheckUserConsentForTrackingUseCase(userRepository, featureToggleRepositoryCo);
  }
}
