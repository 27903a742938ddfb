/*
 * Fills two fields of an already constructed ComposeEventActivity. create captures the providers
 * without resolving them, and injectMembers later asks each provider for a value and writes it
 * through the static setters. The static setters can also be called on their own, for example to
 * place test values on an activity.
 */
package com.vallelix.feature.compose.event;

import com.vallelix.usecase.kvi.AnalyticsWrapper;
import com.vallelix.util.SharedStorageUtils;

import dagger.MembersInjector;
import dagger.internal.Provider;

public final class ComposeEventActivity_MembersInjector implements MembersInjector<ComposeEventActivity> {
  private final Provider<SharedStorageUtils> sharedStorageUtilsProvider;

  private final Provider<AnalyticsWrapper> analyticsWrapperProvider;

  private ComposeEventActivity_MembersInjector(
      Provider<SharedStorageUtils> sharedStorageUtilsProvider,
      Provider<AnalyticsWrapper> analyticsWrapperProvider) {
    this.sharedStorageUtilsProvider = sharedStorageUtilsProvider;
    this.analyticsWrapperProvider = analyticsWrapperProvider;
  }

  public static MembersInjector<ComposeEventActivity> create(
      Provider<SharedStorageUtils> sharedStorageUtilsProvider,
      Provider<AnalyticsWrapper> analyticsWrapperProvider) {
    return new ComposeEventActivity_MembersInjector(sharedStorageUtilsProvider, analyticsWrapperProvider);
  }

  @Override
  public void injectMembers(ComposeEventActivity instance) {
    // Shared storage is resolved and assigned before analytics, and both values come from fresh
    // provider calls on each injectMembers run.
    injectSharedStorageUtils(instance, sharedStorageUtilsProvider.get());
    injectAnalyticsWrapper(instance, analyticsWrapperProvider.get());
  }

  public static void injectSharedStorageUtils(ComposeEventActivity instance,
      SharedStorageUtils sharedStorageUtils) {
    // Direct field assignment needs the activity's field to be reachable from this package; no
    // null check is made, so a null argument is stored as is.
    instance.sharedStorageUtils = sharedStorageUtils;
  }

  public static void injectAnalyticsWrapper(ComposeEventActivity instance,
      AnalyticsWrapper analyticsWrapper) {
    instance.analyticsWrapper = analyticsWrapper;
  }
}
