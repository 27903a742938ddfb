/*
 * Sets the two dependency fields of a ComposeNewsActivity that already exists, using Dagger member
 * injection rather than constructor injection. The create method stores the two providers.
 * injectMembers then pulls one value from each and hands it to the matching static setter, which
 * writes straight into the activity's field.
 */
package com.vallelix.feature.compose.news;

import com.vallelix.storage.repository.featuretoggle.FeatureToggleRepositoryCo;
import com.vallelix.usecase.kvi.AnalyticsWrapper;

import dagger.MembersInjector;
import dagger.internal.Provider;

public final class ComposeNewsActivity_MembersInjector implements MembersInjector<ComposeNewsActivity> {
  private final Provider<FeatureToggleRepositoryCo> featureToggleRepositoryCoProvider;

  private final Provider<AnalyticsWrapper> analyticsWrapperProvider;

  private ComposeNewsActivity_MembersInjector(
      Provider<FeatureToggleRepositoryCo> featureToggleRepositoryCoProvider,
      Provider<AnalyticsWrapper> analyticsWrapperProvider) {
    this.featureToggleRepositoryCoProvider = featureToggleRepositoryCoProvider;
    this.analyticsWrapperProvider = analyticsWrapperProvider;
  }

  public static MembersInjector<ComposeNewsActivity> create(
      Provider<FeatureToggleRepositoryCo> featureToggleRepositoryCoProvider,
      Provider<AnalyticsWrapper> analyticsWrapperProvider) {
    return new ComposeNewsActivity_MembersInjector(featureToggleRepositoryCoProvider, analyticsWrapperProvider);
  }

  @Override
  public void injectMembers(ComposeNewsActivity instance) {
    injectFeatureToggleRepositoryCo(instance, featureToggleRepositoryCoProvider.get());
    injectAnalyticsWrapper(instance, analyticsWrapperProvider.get());
  }

  /**
   * This setter is static, so other code can set this one field without a provider. It writes the
   * given value as is, so a null argument leaves the field null.
   */
  public static void injectFeatureToggleRepositoryCo(ComposeNewsActivity instance,
      FeatureToggleRepositoryCo featureToggleRepositoryCo) {
    instance.featureToggleRepositoryCo = featureToggleRepositoryCo;
  }

  public static void injectAnalyticsWrapper(ComposeNewsActivity instance,
      AnalyticsWrapper analyticsWrapper) {
    instance.analyticsWrapper = analyticsWrapper;
  }
}
