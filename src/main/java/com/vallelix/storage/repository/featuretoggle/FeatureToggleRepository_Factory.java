/*
 * Builds FeatureToggleRepository objects from two providers, one for a
 * LocalFeatureToggleRepository and one for an RxJava Scheduler. create just keeps the providers,
 * and each get call asks both for a value and passes them through newInstance to the constructor.
 */
package com.vallelix.storage.repository.featuretoggle;

import dagger.internal.Provider;

import io.reactivex.rxjava3.core.Scheduler;

public final class FeatureToggleRepository_Factory implements Provider {
  private final Provider localFeatureToggleRepositoryProvider;

  private final Provider schedulerProvider;

  private FeatureToggleRepository_Factory(Provider localFeatureToggleRepositoryProvider,
      Provider schedulerProvider) {
    this.localFeatureToggleRepositoryProvider = localFeatureToggleRepositoryProvider;
    this.schedulerProvider = schedulerProvider;
  }

  @Override
  public FeatureToggleRepository get() {
    // Provider order matters: the first must yield a LocalFeatureToggleRepository and the second a
    // Scheduler, or these casts throw ClassCastException.
    return newInstance((LocalFeatureToggleRepository) localFeatureToggleRepositoryProvider.get(), (Scheduler) schedulerProvider.get());
  }

  public static FeatureToggleRepository_Factory create(
      Provider localFeatureToggleRepositoryProvider, Provider schedulerProvider) {
    return new FeatureToggleRepository_Factory(localFeatureToggleRepositoryProvider, schedulerProvider);
  }

  public static FeatureToggleRepository newInstance(
      LocalFeatureToggleRepository localFeatureToggleRepository, Scheduler scheduler) {
    return new FeatureToggleRepository(localFeatureToggleRepository, scheduler);
  }
}
