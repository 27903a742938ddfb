/*
 * Produces ProfileOptionUiMappers objects, each wrapping a ProfileOptionStringProvider pulled from
 * an injected provider when get runs. create only records the provider, and newInstance is the
 * plain constructor call that get delegates to, also usable with a ready-made string provider.
 */
package com.vallelix.feature.profile.options;

import dagger.internal.Provider;

public final class ProfileOptionUiMappers_Factory implements Provider<ProfileOptionUiMappers> {
  private final Provider<ProfileOptionStringProvider> profileOptionStringProvider;

  private ProfileOptionUiMappers_Factory(
      Provider<ProfileOptionStringProvider> profileOptionStringProvider) {
    this.profileOptionStringProvider = profileOptionStringProvider;
  }

  @Override
  public ProfileOptionUiMappers get() {
    // One string provider lookup per mapper built.
    return newInstance(profileOptionStringProvider.get());
  }

  public static ProfileOptionUiMappers_Factory create(
      Provider<ProfileOptionStringProvider> profileOptionStringProvider) {
    return new ProfileOptionUiMappers_Factory(profileOptionStringProvider);
  }

  public static ProfileOptionUiMappers newInstance(
      ProfileOptionStringProvider profileOptionStringProvider) {
    return new ProfileOptionUiMappers(profileOptionStringProvider);
  }
}
