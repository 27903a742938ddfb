package com.vallelix.feature.settings.profile.selection;

import com.google.gson.Gson;
import dagger.MembersInjector;
import dagger.internal.Provider;

/**
 * Fills the injected fields of an already constructed PhoneIddSelectionActivity. The fields must stay non-private,
 * since the static inject methods assign them directly.
 */
public final class PhoneIddSelectionActivity_MembersInjector implements MembersInjector<PhoneIddSelectionActivity> {
  private final Provider<Gson> gsonProvider;

  private PhoneIddSelectionActivity_MembersInjector(Provider<Gson> gsonProvider) {
    this.gsonProvider = gsonProvider;
  }

  @Override
  public void injectMembers(PhoneIddSelectionActivity instance) {
    injectGson(instance, gsonProvider.get());
  }

  public static MembersInjector<PhoneIddSelectionActivity> create(Provider<Gson> gsonProvider) {
    return new PhoneIddSelectionActivity_MembersInjector(gsonProvider);
  }

  public static void injectGson(PhoneIddSelectionActivity instance, Gson gson) {
    instance.gson = gson;
  }
}
