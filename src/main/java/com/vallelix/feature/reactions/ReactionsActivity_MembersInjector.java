/*
 * Sets two fields on a ReactionsActivity. injectMembers asks the analytics and shared storage
 * providers for values and passes them to the static inject methods, which assign the activity's
 * fields directly. The static methods can also be called on their own to set one field with a
 * value the caller already holds.
 */
package com.vallelix.feature.reactions;

import com.vallelix.usecase.kvi.AnalyticsWrapper;
import com.vallelix.util.SharedStorageUtils;

import dagger.MembersInjector;
import dagger.internal.Provider;

public final class ReactionsActivity_MembersInjector implements MembersInjector<ReactionsActivity> {
  private final Provider<AnalyticsWrapper> analyticsWrapperProvider;

  private final Provider<SharedStorageUtils> sharedStorageUtilsProvider;

  private ReactionsActivity_MembersInjector(Provider<AnalyticsWrapper> analyticsWrapperProvider,
      Provider<SharedStorageUtils> sharedStorageUtilsProvider) {
    this.analyticsWrapperProvider = analyticsWrapperProvider;
    this.sharedStorageUtilsProvider = sharedStorageUtilsProvider;
  }

  public static MembersInjector<ReactionsActivity> create(
      Provider<AnalyticsWrapper> analyticsWrapperProvider,
      Provider<SharedStorageUtils> sharedStorageUtilsProvider) {
    return new ReactionsActivity_MembersInjector(analyticsWrapperProvider, sharedStorageUtilsProvider);
  }

  @Override
  public void injectMembers(ReactionsActivity instance) {
    // Analytics is assigned before shared storage; if a provider throws, the fields after it stay
    // unset.
    injectAnalyticsWrapper(instance, analyticsWrapperProvider.get());
    injectSharedStorageUtils(instance, sharedStorageUtilsProvider.get());
  }

  public static void injectAnalyticsWrapper(ReactionsActivity instance,
      AnalyticsWrapper analyticsWrapper) {
    // There is no null check, so a null argument is stored as is.
    instance.analyticsWrapper = analyticsWrapper;
  }

  public static void injectSharedStorageUtils(ReactionsActivity instance,
      SharedStorageUtils sharedStorageUtils) {
    instance.sharedStorageUtils = sharedStorageUtils;
  }
}
