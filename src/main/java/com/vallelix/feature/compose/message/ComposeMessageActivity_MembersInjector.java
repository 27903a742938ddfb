/*
 * Supplies four fields of an existing ComposeMessageActivity: a Markwon instance, an analytics
 * wrapper, a feature toggle repository and a shared storage helper. create keeps the providers
 * unresolved. injectMembers resolves each one and assigns it through a matching static setter, and
 * any setter can also be called individually.
 */
package com.vallelix.feature.compose.message;

import com.vallelix.storage.repository.featuretoggle.FeatureToggleRepositoryCo;
import com.vallelix.usecase.kvi.AnalyticsWrapper;
import com.vallelix.util.SharedStorageUtils;

import dagger.MembersInjector;
import dagger.internal.Provider;

import io.noties.markwon.Markwon;

public final class ComposeMessageActivity_MembersInjector implements MembersInjector<ComposeMessageActivity> {
  private final Provider<Markwon> markwonProvider;

  private final Provider<AnalyticsWrapper> analyticsWrapperProvider;

  private final Provider<FeatureToggleRepositoryCo> featureToggleRepositoryCoProvider;

  private final Provider<SharedStorageUtils> sharedStorageUtilsProvider;

  /**
   * Stores the providers only; no dependency is created until injectMembers runs.
   */
  private ComposeMessageActivity_MembersInjector(Provider<Markwon> markwonProvider,
      Provider<AnalyticsWrapper> analyticsWrapperProvider,
      Provider<FeatureToggleRepositoryCo> featureToggleRepositoryCoProvider,
      Provider<SharedStorageUtils> sharedStorageUtilsProvider) {
    this.markwonProvider = markwonProvider;
    this.analyticsWrapperProvider = analyticsWrapperProvider;
    this.featureToggleRepositoryCoProvider = featureToggleRepositoryCoProvider;
    this.sharedStorageUtilsProvider = sharedStorageUtilsProvider;
  }

  public static MembersInjector<ComposeMessageActivity> create(Provider<Markwon> markwonProvider,
      Provider<AnalyticsWrapper> analyticsWrapperProvider,
      Provider<FeatureToggleRepositoryCo> featureToggleRepositoryCoProvider,
      Provider<SharedStorageUtils> sharedStorageUtilsProvider) {
    return new ComposeMessageActivity_MembersInjector(markwonProvider, analyticsWrapperProvider, featureToggleRepositoryCoProvider, sharedStorageUtilsProvider);
  }

  @Override
  public void injectMembers(ComposeMessageActivity instance) {
    // Resolution and assignment happen in a fixed order, Markwon first and shared storage last. If
    // a provider throws, the fields before it are already assigned on the activity while the ones
    // after it stay unset.
    injectMarkwon(instance, markwonProvider.get());
    injectAnalyticsWrapper(instance, analyticsWrapperProvider.get());
    injectFeatureToggleRepositoryCo(instance, featureToggleRepositoryCoProvider.get());
    injectSharedStorageUtils(instance, sharedStorageUtilsProvider.get());
  }

  public static void injectMarkwon(ComposeMessageActivity instance, Markwon markwon) {
    // Assigns straight to the activity field, so that field must be non-private and reachable from
    // this package; a null Markwon is stored without complaint.
    instance.markwon = markwon;
  }

  public static void injectAnalyticsWrapper(ComposeMessageActivity instance,
      AnalyticsWrapper analyticsWrapper) {
    instance.analyticsWrapper = analyticsWrapper;
  }

  public static void injectFeatureToggleRepositoryCo(ComposeMessageActivity instance,
      FeatureToggleRepositoryCo featureToggleRepositoryCo) {
    // Calling this again on the same activity overwrites the previous repository reference;
    // nothing here stops repeated injection.
    instance.featureToggleRepositoryCo = featureToggleRepositoryCo;
  }

  public static void injectSharedStorageUtils(ComposeMessageActivity instance,
      SharedStorageUtils sharedStorageUtils) {
    instance.sharedStorageUtils = sharedStorageUtils;
  }
}
