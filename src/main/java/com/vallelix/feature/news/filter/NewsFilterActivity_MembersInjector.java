/*
 * Sets the feature-toggle repository field on an NewsFilterActivity that already exists.
 * injectMembers takes a value from the stored provider and hands it to the static setter, which
 * callers can also use directly with a value they already hold.
 */
package com.vallelix.feature.news.filter;

import com.vallelix.storage.repository.featuretoggle.FeatureToggleRepositoryCo;

import dagger.MembersInjector;
import dagger.internal.Provider;

public final class NewsFilterActivity_MembersInjector implements MembersInjector<NewsFilterActivity> {
  private final Provider<FeatureToggleRepositoryCo> featureToggleRepositoryCoProvider;

  private NewsFilterActivity_MembersInjector(
      Provider<FeatureToggleRepositoryCo> featureToggleRepositoryCoProvider) {
    this.featureToggleRepositoryCoProvider = featureToggleRepositoryCoProvider;
  }

  @Override
  public void injectMembers(NewsFilterActivity instance) {
    // The provider is asked on every call, so each injection receives whatever instance the
    // provider returns at that moment.
    injectFeatureToggleRepositoryCo(instance, featureToggleRepositoryCoProvider.get());
  }

  public static MembersInjector<NewsFilterActivity> create(
      Provider<FeatureToggleRepositoryCo> featureToggleRepositoryCoProvider) {
    return new NewsFilterActivity_MembersInjector(featureToggleRepositoryCoProvider);
  }

  public static void injectFeatureToggleRepositoryCo(NewsFilterActivity instance,
      FeatureToggleRepositoryCo featureToggleRepositoryCo) {
    // This is a direct field write, so the activity's field must be accessible from this package.
    instance.featureToggleRepositoryCo = featureToggleRepositoryCo;
  }
}
