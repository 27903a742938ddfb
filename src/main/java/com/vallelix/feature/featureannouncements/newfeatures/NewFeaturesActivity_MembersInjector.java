/*
 * Sets the sharedStorageUtils field of a NewFeaturesActivity from a dagger Provider. Each
 * injectMembers call reads one value and assigns it through injectSharedStorageUtils.
 */
package com.vallelix.feature.featureannouncements.newfeatures;

import com.vallelix.util.SharedStorageUtils;

import dagger.MembersInjector;
import dagger.internal.Provider;

public final class NewFeaturesActivity_MembersInjector implements MembersInjector<NewFeaturesActivity> {
  private final Provider<SharedStorageUtils> sharedStorageUtilsProvider;

  private NewFeaturesActivity_MembersInjector(
      Provider<SharedStorageUtils> sharedStorageUtilsProvider) {
    this.sharedStorageUtilsProvider = sharedStorageUtilsProvider;
  }

  public static MembersInjector<NewFeaturesActivity> create(
      Provider<SharedStorageUtils> sharedStorageUtilsProvider) {
    return new NewFeaturesActivity_MembersInjector(sharedStorageUtilsProvider);
  }

  @Override
  public void injectMembers(NewFeaturesActivity instance) {
    injectSharedStorageUtils(instance, sharedStorageUtilsProvider.get());
  }

  public static void injectSharedStorageUtils(NewFeaturesActivity instance,
      SharedStorageUtils sharedStorageUtils) {
    // Assigns the field directly, so the field cannot be private, and injecting again overwrites
    // the earlier value.
    instance.sharedStorageUtils = sharedStorageUtils;
  }
}
