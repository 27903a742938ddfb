/*
 * Builds CheckIsAnnouncementAvailableUseCase objects from two injected providers: one for the
 * feature announcement repository and one for the feature toggle repository. Callers obtain the
 * factory through create, which stores the providers as given. Each get asks both providers for a
 * value and hands the values to newInstance, which calls the use-case constructor.
 */
package com.vallelix.usecase;

import com.vallelix.storage.repository.FeatureAnnouncementRepository;
import com.vallelix.storage.repository.featuretoggle.FeatureToggleRepositoryCo;

import dagger.internal.Provider;

public final class CheckIsAnnouncementAvailableUseCase_Factory implements Provider {
  private final Provider<FeatureAnnouncementRepository> featureAnnouncementRepositoryProvider;

  private final Provider<FeatureToggleRepositoryCo> featureToggleRepositoryProvider;

  /**
   * Private, so create is the only way in. No argument is checked for null here, so a null
   * provider only fails once get dereferences it.
   */
  private CheckIsAnnouncementAvailableUseCase_Factory(
      Provider<FeatureAnnouncementRepository> featureAnnouncementRepositoryProvider,
      Provider<FeatureToggleRepositoryCo> featureToggleRepositoryProvider) {
    this.featureAnnouncementRepositoryProvider = featureAnnouncementRepositoryProvider;
    this.featureToggleRepositoryProvider = featureToggleRepositoryProvider;
  }

  @Override
  public CheckIsAnnouncementAvailableUseCase get() {
    // The providers are asked left to right, announcement repository first. Every call builds a
    // new use case, even if the providers return shared repositories.
    return newInstance(featureAnnouncementRepositoryProvider.get(), featureToggleRepositoryProvider.get());
  }

  public static CheckIsAnnouncementAvailableUseCase_Factory create(
      Provider<FeatureAnnouncementRepository> featureAnnouncementRepositoryProvider,
      Provider<FeatureToggleRepositoryCo> featureToggleRepositoryProvider) {
    return new CheckIsAnnouncementAvailableUseCase_Factory(featureAnnouncementRepositoryProvider, featureToggleRepositoryProvider);
  }

  public static CheckIsAnnouncementAvailableUseCase newInstance(
      FeatureAnnouncementRepository featureAnnouncementRepository,
      FeatureToggleRepositoryCo featureToggleRepository) {
    return new CheckIsAnnouncementAvailableUseCase(featureAnnouncementRepository, featureToggleRepository);
  }
}
