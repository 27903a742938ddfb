/*
 * Supplies ProfileOptionStringProvider instances built around an Android Context taken from a
 * provider; create wraps that provider, and get resolves it and constructs a new object each time.
 */
package com.vallelix.feature.profile.options;

import android.content.Context;

import dagger.internal.Provider;

public final class ProfileOptionStringProvider_Factory implements Provider<ProfileOptionStringProvider> {
  private final Provider<Context> contextProvider;

  private ProfileOptionStringProvider_Factory(Provider<Context> contextProvider) {
    this.contextProvider = contextProvider;
  }

  @Override
  public ProfileOptionStringProvider get() {
    // The Context is fetched per call rather than stored in this factory.
    return newInstance(contextProvider.get());
  }

  public static ProfileOptionStringProvider_Factory create(Provider<Context> contextProvider) {
    return new ProfileOptionStringProvider_Factory(contextProvider);
  }

  public static ProfileOptionStringProvider newInstance(Context context) {
    return new ProfileOptionStringProvider(context);
  }
}
