/*
 * Injects a GlobalSearchDetailActivity with the same three dependency types as
 * GlobalSearchActivity: shared storage, a search navigation handler and analytics. create keeps
 * the providers in final fields. injectMembers resolves them in field order and hands each value
 * to a public static setter that writes the activity's field. A caller holding a ready value may
 * call a setter directly and skip the providers.
 */
package com.vallelix.feature.search.global;

import com.vallelix.usecase.kvi.AnalyticsWrapper;
import com.vallelix.util.SharedStorageUtils;

import dagger.MembersInjector;
import dagger.internal.Provider;

public final class GlobalSearchDetailActivity_MembersInjector implements MembersInjector<GlobalSearchDetailActivity> {
  private final Provider<SharedStorageUtils> sharedStorageUtilsProvider;

  private final Provider<SearchNavigationHandler> searchNavigationHandlerProvider;

  private final Provider<AnalyticsWrapper> analyticsWrapperProvider;

  private GlobalSearchDetailActivity_MembersInjector(
      Provider<SharedStorageUtils> sharedStorageUtilsProvider,
      Provider<SearchNavigationHandler> searchNavigationHandlerProvider,
      Provider<AnalyticsWrapper> analyticsWrapperProvider) {
    this.sharedStorageUtilsProvider = sharedStorageUtilsProvider;
    this.searchNavigationHandlerProvider = searchNavigationHandlerProvider;
    this.analyticsWrapperProvider = analyticsWrapperProvider;
  }

  public static MembersInjector<GlobalSearchDetailActivity> create(
      Provider<SharedStorageUtils> sharedStorageUtilsProvider,
      Provider<SearchNavigationHandler> searchNavigationHandlerProvider,
      Provider<AnalyticsWrapper> analyticsWrapperProvider) {
    return new GlobalSearchDetailActivity_MembersInjector(sharedStorageUtilsProvider, searchNavigationHandlerProvider, analyticsWrapperProvider);
  }

  @Override
  public void injectMembers(GlobalSearchDetailActivity instance) {
    // Providers are read at injection time, not at create time, so values come from each
    // provider's state when injectMembers runs. A provider that throws halts the remaining
    // assignments.
    injectSharedStorageUtils(instance, sharedStorageUtilsProvider.get());
    injectSearchNavigationHandler(instance, searchNavigationHandlerProvider.get());
    injectAnalyticsWrapper(instance, analyticsWrapperProvider.get());
  }

  public static void injectSharedStorageUtils(GlobalSearchDetailActivity instance,
      SharedStorageUtils sharedStorageUtils) {
    instance.sharedStorageUtils = sharedStorageUtils;
  }

  public static void injectSearchNavigationHandler(GlobalSearchDetailActivity instance,
      SearchNavigationHandler searchNavigationHandler) {
    instance.searchNavigationHandler = searchNavigationHandler;
  }

  public static void injectAnalyticsWrapper(GlobalSearchDetailActivity instance,
      AnalyticsWrapper analyticsWrapper) {
    // Plain field write: any earlier value is replaced, and null is accepted.
    instance.analyticsWrapper = analyticsWrapper;
  }
}
