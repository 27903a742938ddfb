/*
 * Sets the two @Inject fields of a ProfileWithTabsActivity, Gson and SharedStorageUtils, from
 * Dagger providers. injectMembers pulls one value from each provider per call and writes it
 * through public static setters, which assign the activity's package-visible fields directly.
 */
package com.vallelix.ui.activities;

import com.google.gson.Gson;
import com.vallelix.util.SharedStorageUtils;

import dagger.MembersInjector;
import dagger.internal.Provider;

@SuppressWarnings({
    "unchecked",
    "rawtypes",
    "KotlinInternal",
    "KotlinInternalInJava"
})
public final class ProfileWithTabsActivity_MembersInjector implements MembersInjector<ProfileWithTabsActivity> {
  private final Provider<Gson> gsonProvider;

  private final Provider<SharedStorageUtils> sharedStorageUtilsProvider;

  private ProfileWithTabsActivity_MembersInjector(Provider<Gson> gsonProvider,
      Provider<SharedStorageUtils> sharedStorageUtilsProvider) {
    this.gsonProvider = gsonProvider;
    this.sharedStorageUtilsProvider = sharedStorageUtilsProvider;
  }

  public static MembersInjector<ProfileWithTabsActivity> create(Provider<Gson> gsonProvider,
      Provider<SharedStorageUtils> sharedStorageUtilsProvider) {
    return new ProfileWithTabsActivity_MembersInjector(gsonProvider, sharedStorageUtilsProvider);
  }

  @Override
  public void injectMembers(ProfileWithTabsActivity instance) {
    // Gson is set before shared storage. The activity reads sharedStorageUtils in onCreate right
    // after super.onCreate, so injection has to have run by that point.
    injectGson(instance, gsonProvider.get());
    injectSharedStorageUtils(instance, sharedStorageUtilsProvider.get());
  }

  public static void injectGson(ProfileWithTabsActivity instance, Gson gson) {
    instance.gson = gson;
  }

  public static void injectSharedStorageUtils(ProfileWithTabsActivity instance,
      SharedStorageUtils sharedStorageUtils) {
    instance.sharedStorageUtils = sharedStorageUtils;
  }
}
