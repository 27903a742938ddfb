/*
 * Sets the sharedStorageUtils and analyticsWrapper fields of a BirthdaysFragment from two
 * providers. create wraps the providers, and injectMembers resolves each provider once per call
 * and assigns the results through the static inject methods.
 */
package com.vallelix.feature.birthdays;

import com.vallelix.usecase.kvi.AnalyticsWrapper;
import com.vallelix.util.SharedStorageUtils;

import dagger.MembersInjector;
import dagger.internal.Provider;

public final class BirthdaysFragment_MembersInjector implements MembersInjector<BirthdaysFragment> {
  private final Provider<SharedStorageUtils> sharedStorageUtilsProvider;

  private final Provider<AnalyticsWrapper> analyticsWrapperProvider;

  private BirthdaysFragment_MembersInjector(
      Provider<SharedStorageUtils> sharedStorageUtilsProvider,
      Provider<AnalyticsWrapper> analyticsWrapperProvider) {
    this.sharedStorageUtilsProvider = sharedStorageUtilsProvider;
    this.analyticsWrapperProvider = analyticsWrapperProvider;
  }

  public static MembersInjector<BirthdaysFragment> create(
      Provider<SharedStorageUtils> sharedStorageUtilsProvider,
      Provider<AnalyticsWrapper> analyticsWrapperProvider) {
    return new BirthdaysFragment_MembersInjector(sharedStorageUtilsProvider, analyticsWrapperProvider );
  }

  @Override
  public void injectMembers(BirthdaysFragment instance) {
    // Storage utilities are set before the analytics wrapper; each injectMembers call asks both
    // providers again.
    injectSharedStorageUtils(instance, sharedStorageUtilsProvider.get());
    injectAnalyticsWrapper(instance, analyticsWrapperProvider.get());
  }

  public static void injectSharedStorageUtils(BirthdaysFragment instance,
      SharedStorageUtils sharedStorageUtils) {
    // Writes the field directly, so it must not be private; the static form lets a caller set one
    // field without going through a provider.
    instance.sharedStorageUtils = sharedStorageUtils;
  }

  public static void injectAnalyticsWrapper(BirthdaysFragment instance,
      AnalyticsWrapper analyticsWrapper) {
    instance.analyticsWrapper = analyticsWrapper;
  }
}
