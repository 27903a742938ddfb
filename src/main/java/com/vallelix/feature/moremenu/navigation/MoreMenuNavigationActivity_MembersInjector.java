/*
 * Fills the two injectable fields of a MoreMenuNavigationActivity that has already been
 * constructed elsewhere, giving it a shared storage helper and an analytics wrapper after the
 * fact. A caller gets an injector through create and then calls injectMembers with the activity;
 * that method takes one value from each provider and passes it to the matching static setter.
 */
package com.vallelix.feature.moremenu.navigation;

import com.vallelix.usecase.kvi.AnalyticsWrapper;
import com.vallelix.util.SharedStorageUtils;

import dagger.MembersInjector;
import dagger.internal.Provider;

public final class MoreMenuNavigationActivity_MembersInjector implements MembersInjector<MoreMenuNavigationActivity> {
  private final Provider<SharedStorageUtils> sharedStorageUtilsProvider;

  private final Provider<AnalyticsWrapper> analyticsWrapperProvider;

  private MoreMenuNavigationActivity_MembersInjector(Provider<SharedStorageUtils> sharedStorageUtilsProvider,
      Provider<AnalyticsWrapper> analyticsWrapperProvider) {
    this.sharedStorageUtilsProvider = sharedStorageUtilsProvider;
    this.analyticsWrapperProvider = analyticsWrapperProvider;
  }

  public static MembersInjector<MoreMenuNavigationActivity> create(
      Provider<SharedStorageUtils> sharedStorageUtilsProvider,
      Provider<AnalyticsWrapper> analyticsWrapperProvider) {
    return new MoreMenuNavigationActivity_MembersInjector(sharedStorageUtilsProvider, analyticsWrapperProvider);
  }

  @Override
  public void injectMembers(MoreMenuNavigationActivity instance) {
    // Providers are read in field order, storage first and then analytics, and nothing checks the
    // results, so whatever get returns is stored.
    injectSharedStorageUtils(instance, sharedStorageUtilsProvider.get());
    injectAnalyticsWrapper(instance, analyticsWrapperProvider.get());
  }

  /**
   * The direct field write from this package means the activity's field cannot be private, and
   * being static lets code set this one field without building an injector.
   */
  public static void injectSharedStorageUtils(MoreMenuNavigationActivity instance,
      SharedStorageUtils sharedStorageUtils) {
    instance.sharedStorageUtils = sharedStorageUtils;
  }

  public static void injectAnalyticsWrapper(MoreMenuNavigationActivity instance,
      AnalyticsWrapper analyticsWrapper) {
    instance.analyticsWrapper = analyticsWrapper;
  }
}
