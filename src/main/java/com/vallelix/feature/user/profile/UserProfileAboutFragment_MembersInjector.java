/*
 * Sets the Gson field of a UserProfileAboutFragment from a single provider. create wraps the
 * provider, and injectMembers takes one Gson from it and assigns it through injectGson. injectGson
 * writes the package-visible field directly, so it can also set the field on its own. The fragment
 * needs this Gson to save and restore its profile.
 */
package com.vallelix.feature.user.profile;

import com.google.gson.Gson;

import dagger.MembersInjector;
import dagger.internal.Provider;

public final class UserProfileAboutFragment_MembersInjector implements MembersInjector<UserProfileAboutFragment> {
  private final Provider<Gson> gsonProvider;

  private UserProfileAboutFragment_MembersInjector(Provider<Gson> gsonProvider) {
    this.gsonProvider = gsonProvider;
  }

  public static MembersInjector<UserProfileAboutFragment> create(Provider<Gson> gsonProvider) {
    return new UserProfileAboutFragment_MembersInjector(gsonProvider);
  }

  @Override
  public void injectMembers(UserProfileAboutFragment instance) {
    injectGson(instance, gsonProvider.get());
  }

  public static void injectGson(UserProfileAboutFragment instance, Gson gson) {
    instance.gson = gson;
  }
}
