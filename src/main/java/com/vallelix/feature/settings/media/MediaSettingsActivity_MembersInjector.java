/*
 * Fills the sharedStorageUtils field of a MediaSettingsActivity that has already been constructed,
 * using a Dagger MembersInjector instead of a constructor argument.
 */
package com.vallelix.feature.settings.media;

import com.vallelix.util.SharedStorageUtils;

import dagger.MembersInjector;
import dagger.internal.Provider;

public final class MediaSettingsActivity_MembersInjector implements MembersInjector<MediaSettingsActivity> {
  private final Provider<SharedStorageUtils> sharedStorageUtilsProvider;

  private MediaSettingsActivity_MembersInjector(
      Provider<SharedStorageUtils> sharedStorageUtilsProvider) {
    this.sharedStorageUtilsProvider = sharedStorageUtilsProvider;
  }

  public static MembersInjector<MediaSettingsActivity> create(
      Provider<SharedStorageUtils> sharedStorageUtilsProvider) {
    return new MediaSettingsActivity_MembersInjector(sharedStorageUtilsProvider);
  }

  @Override
  public void injectMembers(MediaSettingsActivity instance) {
    // Resolves a new SharedStorageUtils value on every call, so injecting the same activity twice
    // overwrites the field with the second provider result.
    injectSharedStorageUtils(instance, sharedStorageUtilsProvider.get());
  }

  public static void injectSharedStorageUtils(MediaSettingsActivity instance,
      SharedStorageUtils sharedStorageUtils) {
    // This is a direct field write, so the field must be visible from this package and must not be
    // final.
    instance.sharedStorageUtils = sharedStorageUtils;
  }
}
