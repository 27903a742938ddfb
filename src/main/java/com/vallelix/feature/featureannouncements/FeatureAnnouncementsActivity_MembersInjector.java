/*
 * Sets the sharedStorageUtils field of a FeatureAnnouncementsActivity from a dagger Provider.
 * create wraps the provider, and injectMembers pulls one value and assigns it through
 * injectSharedStorageUtils.
 */
package com.vallelix.feature.featureannouncements;

import com.vallelix.util.SharedStorageUtils;

import dagger.MembersInjector;
import dagger.internal.Provider;

public final class FeatureAnnouncementsActivity_MembersInjector implements MembersInjector<FeatureAnnouncementsActivity> {
  private final Provider<SharedStorageUtils> sharedStorageUtilsProvider;

  private FeatureAnnouncementsActivity_MembersInjector(
      Provider<SharedStorageUtils> sharedStorageUtilsProvider) {
    this.sharedStorageUtilsProvider = sharedStorageUtilsProvider;
  }

  public static MembersInjector<FeatureAnnouncementsActivity> create(
      Provider<SharedStorageUtils> sharedStorageUtilsProvider) {
    return new FeatureAnnouncementsActivity_MembersInjector(sharedStorageUtilsProvider);
  }

  @Override
  public void injectMembers(FeatureAnnouncementsActivity instance) {
    injectSharedStorageUtils(instance, sharedStorageUtilsProvider.get());
  }

  public static void injectSharedStorageUtils(FeatureAnnouncementsActivity instance,
      SharedStorageUtils sharedStorageUtils) {
    // Writes the field directly, so the field cannot be private. It holds whatever value was
    // passed, null included.
    instance.sharedStorageUtils = sharedStorageUtils;
  }
}
