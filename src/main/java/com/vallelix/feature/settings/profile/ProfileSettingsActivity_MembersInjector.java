package com.vallelix.feature.settings.profile;

import com.vallelix.feature.settings.profile.selection.pronouns.PronounsMapper;
import com.vallelix.util.SharedStorageUtils;
import dagger.MembersInjector;
import dagger.internal.Provider;

/**
 * Fills the injected fields of an already constructed ProfileSettingsActivity. The fields must stay non-private,
 * since the static inject methods assign them directly.
 */
public final class ProfileSettingsActivity_MembersInjector implements MembersInjector<ProfileSettingsActivity> {
  private final Provider<PronounsMapper> pronounsMapperProvider;

  private final Provider<SharedStorageUtils> sharedStorageUtilsProvider;

  private ProfileSettingsActivity_MembersInjector(Provider<PronounsMapper> pronounsMapperProvider,
      Provider<SharedStorageUtils> sharedStorageUtilsProvider) {
    this.pronounsMapperProvider = pronounsMapperProvider;
    this.sharedStorageUtilsProvider = sharedStorageUtilsProvider;
  }

  @Override
  public void injectMembers(ProfileSettingsActivity instance) {
    // Each provider is queried on every call, so whether the activity gets a shared or a fresh
    // object depends on the provider's binding.
    injectPronounsMapper(instance, pronounsMapperProvider.get());
    injectSharedStorageUtils(instance, sharedStorageUtilsProvider.get());
  }

  public static MembersInjector<ProfileSettingsActivity> create(Provider<PronounsMapper> pronounsMapperProvider,
      Provider<SharedStorageUtils> sharedStorageUtilsProvider) {
    return new ProfileSettingsActivity_MembersInjector(pronounsMapperProvider, sharedStorageUtilsProvider);
  }

  /**
   * Plain field assignment with no null check; a null argument leaves the lateinit field holding
   * null.
   */
  public static void injectPronounsMapper(ProfileSettingsActivity instance, PronounsMapper pronounsMapper) {
    instance.pronounsMapper = pronounsMapper;
  }

  public static void injectSharedStorageUtils(ProfileSettingsActivity instance, SharedStorageUtils sharedStorageUtils) {
    instance.sharedStorageUtils = sharedStorageUtils;
  }
}
