/*
 * Provides CheckAnalyticsToInitializeUseCase instances that receive a tracking repository, an
 * AnalyticsWrapper, a FeatureToggleRepositoryCo and a CoroutineDispatcher. The dispatcher is
 * injected like any other dependency, so tests can pass their own dispatcher through newInstance
 * instead of the one bound in the graph. Callers build the factory with create and call get for
 * each new use case.
 */
package com.vallelix.usecase;

import com.vallelix.storage.repository.TrackingRepository;
import com.vallelix.storage.repository.featuretoggle.FeatureToggleRepositoryCo;
import com.vallelix.usecase.kvi.AnalyticsWrapper;

import dagger.internal.Provider;

import kotlinx.coroutines.CoroutineDispatcher;

public final class CheckAnalyticsToInitializeUseCase_Factory implements Provider<CheckAnalyticsToInitializeUseCase> {
  private final Provider<TrackingRepository> trackingRepositoryProvider;

  private final Provider<AnalyticsWrapper> analyticsWrapperProvider;

  private final Provider<FeatureToggleRepositoryCo> featureToggleRepositoryProvider;

  /**
   * Supplies the dispatcher passed as the use case's last constructor argument; which dispatcher
   * it is depends entirely on the binding behind this provider.
   */
  private final Provider<CoroutineDispatcher> ioDispatcherProvider;

  private CheckAnalyticsToInitializeUseCase_Factory(
      Provider<TrackingRepository> trackingRepositoryProvider,
      Provider<AnalyticsWrapper> analyticsWrapperProvider,
      Provider<FeatureToggleRepositoryCo> featureToggleRepositoryProvider,
      Provider<CoroutineDispatcher> ioDispatcherProvider) {
    this.trackingRepositoryProvider = trackingRepositoryProvider;
    this.analyticsWrapperProvider = analyticsWrapperProvider;
    this.featureToggleRepositoryProvider = featureToggleRepositoryProvider;
    this.ioDispatcherProvider = ioDispatcherProvider;
  }

  @Override
  public CheckAnalyticsToInitializeUseCase get() {
    // All four providers are resolved in field order on each call, and a new use case is created
    // from the results without caching.
    return newInstance(trackingRepositoryProvider.get(), analyticsWrapperProvider.get(), featureToggleRepositoryProvider.get(), ioDispatcherProvider.get());
  }

  public static CheckAnalyticsToInitializeUseCase_Factory create(
      Provider<TrackingRepository> trackingRepositoryProvider,
      Provider<AnalyticsWrapper> analyticsWrapperProvider,
      Provider<FeatureToggleRepositoryCo> featureToggleRepositoryProvider,
      Provider<CoroutineDispatcher> ioDispatcherProvider) {
    return new CheckAnalyticsToInitializeUseCase_Factory(trackingRepositoryProvider, analyticsWrapperProvider, featureToggleRepositoryProvider, ioDispatcherProvider);
  }

  public static CheckAnalyticsToInitializeUseCase newInstance(
      TrackingRepository trackingRepository, AnalyticsWrapper analyticsWrapper,
      FeatureToggleRepositoryCo featureToggleRepository, CoroutineDispatcher ioDispatcher) {
    return new CheckAnalyticsToInitializeUseCase(trackingRepository, analyticsWrapper, featureToggleRepository, ioDispatcher);
  }
}
