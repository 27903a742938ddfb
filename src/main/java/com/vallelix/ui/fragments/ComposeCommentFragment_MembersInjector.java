/*
 * Sets the analytics and feature-toggle fields of a ComposeCommentFragment. injectMembers asks
 * each of the two providers for one value, analytics first, and passes it to the matching static
 * setter, which assigns the fragment's field directly. Each setter can also be called on its own.
 */
package com.vallelix.ui.fragments;

import com.vallelix.storage.repository.featuretoggle.FeatureToggleRepositoryCo;
import com.vallelix.usecase.kvi.AnalyticsWrapper;

import dagger.MembersInjector;
import dagger.internal.Provider;

public final class ComposeCommentFragment_MembersInjector implements MembersInjector<ComposeCommentFragment> {
  private final Provider<AnalyticsWrapper> analyticsWrapperProvider;

  private final Provider<FeatureToggleRepositoryCo> featureToggleRepositoryCoProvider;

  private ComposeCommentFragment_MembersInjector(
      Provider<AnalyticsWrapper> analyticsWrapperProvider,
      Provider<FeatureToggleRepositoryCo> featureToggleRepositoryCoProvider) {
    this.analyticsWrapperProvider = analyticsWrapperProvider;
    this.featureToggleRepositoryCoProvider = featureToggleRepositoryCoProvider;
  }

  /**
   * The constructor is private, so this is the only way to get an injector. The providers are
   * stored as given and are not called until injectMembers runs.
   */
  public static MembersInjector<ComposeCommentFragment> create(
      Provider<AnalyticsWrapper> analyticsWrapperProvider,
      Provider<FeatureToggleRepositoryCo> featureToggleRepositoryCoProvider) {
    return new ComposeCommentFragment_MembersInjector(analyticsWrapperProvider, featureToggleRepositoryCoProvider);
  }

  @Override
  public void injectMembers(ComposeCommentFragment instance) {
    injectAnalyticsWrapper(instance, analyticsWrapperProvider.get());
    injectFeatureToggleRepositoryCo(instance, featureToggleRepositoryCoProvider.get());
  }

  public static void injectAnalyticsWrapper(ComposeCommentFragment instance,
      AnalyticsWrapper analyticsWrapper) {
    // A direct field write, so the fragment's field must be visible within this package. Any
    // earlier value is overwritten, and a null argument is stored as it is.
    instance.analyticsWrapper = analyticsWrapper;
  }

  public static void injectFeatureToggleRepositoryCo(ComposeCommentFragment instance,
      FeatureToggleRepositoryCo featureToggleRepositoryCo) {
    instance.featureToggleRepositoryCo = featureToggleRepositoryCo;
  }
}
