/*
 * Builds JourneyBannerViewModel objects for Dagger from a FeatureToggleRepositoryCo provider and a
 * GetJourneysAvailabilityUseCase provider. create stores both providers. get() reads the toggle
 * provider first and the availability provider second. newInstance then passes the two values in
 * that same order to the constructor. Because the two types differ, swapping the arguments
 * anywhere in this chain fails to compile rather than wiring the wrong object.
 */
package com.vallelix.feature.journeys;

import com.vallelix.storage.repository.featuretoggle.FeatureToggleRepositoryCo;

import dagger.internal.Provider;

public final class JourneyBannerViewModel_Factory implements Provider<JourneyBannerViewModel> {
  private final Provider<FeatureToggleRepositoryCo> toggleRepositoryProvider;

  private final Provider<GetJourneysAvailabilityUseCase> getJourneysAvailabilityUseCaseProvider;

  private JourneyBannerViewModel_Factory(
      Provider<FeatureToggleRepositoryCo> toggleRepositoryProvider,
      Provider<GetJourneysAvailabilityUseCase> getJourneysAvailabilityUseCaseProvider) {
    this.toggleRepositoryProvider = toggleRepositoryProvider;
    this.getJourneysAvailabilityUseCaseProvider = getJourneysAvailabilityUseCaseProvider;
  }

  @Override
  public JourneyBannerViewModel get() {
    // Both providers are read on every call, so each view model receives whatever the providers
    // return at that moment, and a new view model is built each time.
    return newInstance(toggleRepositoryProvider.get(), getJourneysAvailabilityUseCaseProvider.get());
  }

  public static JourneyBannerViewModel_Factory create(
      Provider<FeatureToggleRepositoryCo> toggleRepositoryProvider,
      Provider<GetJourneysAvailabilityUseCase> getJourneysAvailabilityUseCaseProvider) {
    return new JourneyBannerViewModel_Factory(toggleRepositoryProvider, getJourneysAvailabilityUseCaseProvider);
  }

  public static JourneyBannerViewModel newInstance(
      FeatureToggleRepositoryCo toggleRepository,
      GetJourneysAvailabilityUseCase getJourneysAvailabilityUseCase) {
    return new JourneyBannerViewModel(toggleRepository, getJourneysAvailabilityUseCase);
  }
}
