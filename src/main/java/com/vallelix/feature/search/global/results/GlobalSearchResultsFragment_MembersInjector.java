/*
 * Injects a SharedStorageUtils and an AnalyticsWrapper into the fields of a
 * GlobalSearchResultsFragment that already exists. create keeps the two providers, and
 * injectMembers fetches one value from each and assigns it through the matching static setter.
 */
package com.vallelix.feature.search.global.results;

import com.vallelix.usecase.kvi.AnalyticsWrapper;
import com.vallelix.util.SharedStorageUtils;

import dagger.MembersInjector;
import dagger.internal.Provider;

@SuppressWarnings({
    "unchecked",
    "rawtypes",
    "KotlinInternal",
    "KotlinInternalInJava"
})
public final class GlobalSearchResultsFragment_MembersInjector implements MembersInjector<GlobalSearchResultsFragment> {
  // Read only when injectMembers runs, so each injection pass gets whatever the provider returns
  // at that moment.
  private final Provider<SharedStorageUtils> sharedStorageUtilsProvider;

  private final Provider<AnalyticsWrapper> analyticsWrapperProvider;

  private GlobalSearchResultsFragment_MembersInjector(
      Provider<SharedStorageUtils> sharedStorageUtilsProvider,
      Provider<AnalyticsWrapper> analyticsWrapperProvider) {
    this.sharedStorageUtilsProvider = sharedStorageUtilsProvider;
    this.analyticsWrapperProvider = analyticsWrapperProvider;
  }

  public static MembersInjector<GlobalSearchResultsFragment> create(
      Provider<SharedStorageUtils> sharedStorageUtilsProvider,
      Provider<AnalyticsWrapper> analyticsWrapperProvider) {
    return new GlobalSearchResultsFragment_MembersInjector(sharedStorageUtilsProvider, analyticsWrapperProvider);
  }

  @Override
  public void injectMembers(GlobalSearchResultsFragment instance) {
    // Storage is set before analytics is even requested; a failure in the second provider leaves
    // the first field already assigned.
    injectSharedStorageUtils(instance, sharedStorageUtilsProvider.get());
    injectAnalyticsWrapper(instance, analyticsWrapperProvider.get());
  }

  public static void injectSharedStorageUtils(GlobalSearchResultsFragment instance,
      SharedStorageUtils sharedStorageUtils) {
    instance.sharedStorageUtils = sharedStorageUtils;
  }

  // Writes the field directly, so the fragment's analyticsWrapper must be reachable from this
  // package.
  public static void injectAnalyticsWrapper(GlobalSearchResultsFragment instance,
      AnalyticsWrapper analyticsWrapper) {
    instance.analyticsWrapper = analyticsWrapper;
  }
}
