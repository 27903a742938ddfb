package com.vallelix.feature.settings.profile.selection;

import com.google.gson.Gson;
import dagger.MembersInjector;
import dagger.internal.Provider;

/**
 * Fills the injected fields of an already constructed LanguageSelectionActivity. The fields must stay non-private,
 * since the static inject methods assign them directly.
 */
public final class LanguageSelectionActivity_MembersInjector implements MembersInjector<LanguageSelectionActivity> {
  private final Provider<Gson> gsonProvider;

  private LanguageSelectionActivity_MembersInjector(Provider<Gson> gsonProvider) {
    this.gsonProvider = gsonProvider;
  }

  @Override
  public void injectMembers(LanguageSelectionActivity instance) {
    injectGson(instance, gsonProvider.get());
  }

  public static MembersInjector<LanguageSelectionActivity> create(Provider<Gson> gsonProvider) {
    return new LanguageSelectionActivity_MembersInjector(gsonProvider);
  }

  public static void injectGson(LanguageSelectionActivity instance, Gson gson) {
    instance.gson = gson;
  }
}
