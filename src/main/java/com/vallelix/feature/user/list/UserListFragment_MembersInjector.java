/*
 * Fills the analytics and feature-toggle fields of an existing UserListFragment by direct
 * assignment. The fragment is created elsewhere, and this injector runs on it afterwards to set
 * both fields.
 */
package com.vallelix.feature.user.list;

import com.vallelix.storage.repository.featuretoggle.FeatureToggleRepositoryCo;
import com.vallelix.usecase.kvi.AnalyticsWrapper;

import dagger.MembersInjector;
import dagger.internal.Provider;

public final class UserListFragment_MembersInjector implements MembersInjector<UserListFragment> {
  private final Provider<AnalyticsWrapper> analyticsWrapperProvider;

  private final Provider<FeatureToggleRepositoryCo> featureToggleRepositoryProvider;

  private UserListFragment_MembersInjector(Provider<AnalyticsWrapper> analyticsWrapperProvider,
      Provider<FeatureToggleRepositoryCo> featureToggleRepositoryProvider) {
    this.analyticsWrapperProvider = analyticsWrapperProvider;
    this.featureToggleRepositoryProvider = featureToggleRepositoryProvider;
  }

  public static MembersInjector<UserListFragment> create(
      Provider<AnalyticsWrapper> analyticsWrapperProvider,
      Provider<FeatureToggleRepositoryCo> featureToggleRepositoryProvider) {
    return new UserListFragment_MembersInjector(analyticsWrapperProvider, featureToggleRepositoryProvider);
  }

  /**
   * Assigns the analytics wrapper before the feature-toggle repository. Until this returns, either
   * field may still be null, so fragment code that runs earlier must not use them.
   */
  @Override
  public void injectMembers(UserListFragment instance) {
    injectAnalyticsWrapper(instance, analyticsWrapperProvider.get());
    injectFeatureToggleRepository(instance, featureToggleRepositoryProvider.get());
  }

  public static void injectAnalyticsWrapper(UserListFragment instance,
      AnalyticsWrapper analyticsWrapper) {
    instance.analyticsWrapper = analyticsWrapper;
  }

  /**
   * Overwrites whatever the field held with no null check, so calling it again replaces the
   * repository.
   */
  public static void injectFeatureToggleRepository(UserListFragment instance,
      FeatureToggleRepositoryCo featureToggleRepository) {
    instance.featureToggleRepository = featureToggleRepository;
  }
}
