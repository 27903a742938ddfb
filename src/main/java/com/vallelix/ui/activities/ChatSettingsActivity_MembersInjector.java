/*
 * Fills the injected fields of an already built ChatSettingsActivity for Dagger. create stores
 * providers for an analytics wrapper and a feature-toggle repository. injectMembers then reads one
 * value from each provider and assigns it through the static inject methods. The fields are
 * written directly, so they must be visible from this package, and they stay unset until
 * injectMembers has run.
 */
package com.vallelix.ui.activities;

import com.vallelix.storage.repository.featuretoggle.FeatureToggleRepositoryCo;
import com.vallelix.usecase.kvi.AnalyticsWrapper;

import dagger.MembersInjector;
import dagger.internal.Provider;

public final class ChatSettingsActivity_MembersInjector implements MembersInjector<ChatSettingsActivity> {
  private final Provider<AnalyticsWrapper> analyticsWrapperProvider;

  private final Provider<FeatureToggleRepositoryCo> featureToggleRepositoryProvider;

  private ChatSettingsActivity_MembersInjector(
      Provider<AnalyticsWrapper> analyticsWrapperProvider,
      Provider<FeatureToggleRepositoryCo> featureToggleRepositoryProvider) {
    this.analyticsWrapperProvider = analyticsWrapperProvider;
    this.featureToggleRepositoryProvider = featureToggleRepositoryProvider;
  }

  public static MembersInjector<ChatSettingsActivity> create(
      Provider<AnalyticsWrapper> analyticsWrapperProvider,
      Provider<FeatureToggleRepositoryCo> featureToggleRepositoryProvider) {
    return new ChatSettingsActivity_MembersInjector(analyticsWrapperProvider, featureToggleRepositoryProvider);
  }

  /**
   * Each call reads the providers again. The two assignments are independent, so their order does
   * not matter.
   */
  @Override
  public void injectMembers(ChatSettingsActivity instance) {
    injectAnalyticsWrapper(instance, analyticsWrapperProvider.get());
    injectFeatureToggleRepository(instance, featureToggleRepositoryProvider.get());
  }

  /**
   * Static, so a caller can set the field with a value it already holds.
   */
  public static void injectAnalyticsWrapper(ChatSettingsActivity instance,
      AnalyticsWrapper analyticsWrapper) {
    instance.analyticsWrapper = analyticsWrapper;
  }

  public static void injectFeatureToggleRepository(ChatSettingsActivity instance,
      FeatureToggleRepositoryCo featureToggleRepository) {
    instance.featureToggleRepository = featureToggleRepository;
  }
}
