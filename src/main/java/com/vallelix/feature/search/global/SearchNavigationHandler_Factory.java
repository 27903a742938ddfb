/*
 * Creates SearchNavigationHandler objects from an analytics wrapper and a feature-toggle
 * repository. get resolves both providers and passes them to newInstance, which calls the
 * constructor, so each get returns a new handler.
 */
package com.vallelix.feature.search.global;

import com.vallelix.storage.repository.featuretoggle.FeatureToggleRepositoryCo;
import com.vallelix.usecase.kvi.AnalyticsWrapper;

import dagger.internal.Provider;

public final class SearchNavigationHandler_Factory implements Provider<SearchNavigationHandler> {
  private final Provider<AnalyticsWrapper> analyticsWrapperProvider;

  /**
   * The field name drops the Co suffix of the FeatureToggleRepositoryCo type; the value is passed
   * to the constructor unchanged.
   */
  private final Provider<FeatureToggleRepositoryCo> featureToggleRepositoryProvider;

  private SearchNavigationHandler_Factory(Provider<AnalyticsWrapper> analyticsWrapperProvider,
      Provider<FeatureToggleRepositoryCo> featureToggleRepositoryProvider) {
    this.analyticsWrapperProvider = analyticsWrapperProvider;
    this.featureToggleRepositoryProvider = featureToggleRepositoryProvider;
  }

  @Override
  public SearchNavigationHandler get() {
    // Analytics is resolved before the feature-toggle repository, and the two go to the
    // constructor in that order.
    return newInstance(analyticsWrapperProvider.get(), featureToggleRepositoryProvider.get());
  }

  public static SearchNavigationHandler_Factory create(
      Provider<AnalyticsWrapper> analyticsWrapperProvider,
      Provider<FeatureToggleRepositoryCo> featureToggleRepositoryProvider) {
    return new SearchNavigationHandler_Factory(analyticsWrapperProvider, featureToggleRepositoryProvider);
  }

  public static SearchNavigationHandler newInstance(AnalyticsWrapper analyticsWrapper,
      FeatureToggleRepositoryCo featureToggleRepository) {
    return new SearchNavigationHandler(analyticsWrapper, featureToggleRepository);
  }
}
