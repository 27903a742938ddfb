/*
 * Fills the three injectable fields of a CustomPageFragment from Dagger providers. create wraps
 * the providers, and injectMembers asks each one for a value and hands it to the matching static
 * setter, which writes straight into the fragment's field. The static setters can also be called
 * one at a time, so a caller can set a single field without going through a provider.
 */
package com.vallelix.ui.activities.custompage;

import com.vallelix.storage.repository.featuretoggle.FeatureToggleRepositoryCo;
import com.vallelix.usecase.kvi.AnalyticsWrapper;
import com.vallelix.util.SharedStorageUtils;

import dagger.MembersInjector;
import dagger.internal.Provider;

public final class CustomPageFragment_MembersInjector implements MembersInjector<CustomPageFragment> {
  /**
   * The providers are held rather than their values, so each injectMembers call asks for a value
   * again; whether that returns a new object or a shared one depends on the binding, not on this
   * class.
   */
  private final Provider<SharedStorageUtils> sharedStorageUtilsProvider;

  private final Provider<AnalyticsWrapper> analyticsWrapperProvider;

  private final Provider<FeatureToggleRepositoryCo> featureToggleRepositoryCoProvider;

  private CustomPageFragment_MembersInjector(Provider<SharedStorageUtils> sharedStorageUtilsProvider,
      Provider<AnalyticsWrapper> analyticsWrapperProvider,
      Provider<FeatureToggleRepositoryCo> featureToggleRepositoryCoProvider) {
    this.sharedStorageUtilsProvider = sharedStorageUtilsProvider;
    this.analyticsWrapperProvider = analyticsWrapperProvider;
    this.featureToggleRepositoryCoProvider = featureToggleRepositoryCoProvider;
  }

  public static MembersInjector<CustomPageFragment> create(
      Provider<SharedStorageUtils> sharedStorageUtilsProvider,
      Provider<AnalyticsWrapper> analyticsWrapperProvider,
      Provider<FeatureToggleRepositoryCo> featureToggleRepositoryCoProvider) {
    return new CustomPageFragment_MembersInjector(sharedStorageUtilsProvider, analyticsWrapperProvider, featureToggleRepositoryCoProvider);
  }

  @Override
  public void injectMembers(CustomPageFragment instance) {
    // Values are requested in field order: storage utils, then analytics, then feature toggles. If
    // a provider throws, the earlier fields are already set and the later ones are left untouched.
    injectSharedStorageUtils(instance, sharedStorageUtilsProvider.get());
    injectAnalyticsWrapper(instance, analyticsWrapperProvider.get());
    injectFeatureToggleRepositoryCo(instance, featureToggleRepositoryCoProvider.get());
  }

  public static void injectSharedStorageUtils(CustomPageFragment instance,
      SharedStorageUtils sharedStorageUtils) {
    instance.sharedStorageUtils = sharedStorageUtils;
  }

  public static void injectAnalyticsWrapper(CustomPageFragment instance,
      AnalyticsWrapper analyticsWrapper) {
    instance.analyticsWrapper = analyticsWrapper;
  }

  public static void injectFeatureToggleRepositoryCo(CustomPageFragment instance,
      FeatureToggleRepositoryCo featureToggleRepositoryCo) {
    instance.featureToggleRepositoryCo = featureToggleRepositoryCo;
  }
}
