/*
 * Hands out ProfileOptionsViewModelDelegate.Impl objects, which need no dependencies. create
 * always returns the one factory held by a nested holder class, while get still constructs a new
 * Impl on every call.
 */
package com.vallelix.feature.profile.options;

import dagger.internal.Provider;

public final class ProfileOptionsViewModelDelegate_Impl_Factory implements Provider<ProfileOptionsViewModelDelegate.Impl> {
  @Override
  public ProfileOptionsViewModelDelegate.Impl get() {
    return newInstance();
  }

  public static ProfileOptionsViewModelDelegate_Impl_Factory create() {
    return InstanceHolder.INSTANCE;
  }

  public static ProfileOptionsViewModelDelegate.Impl newInstance() {
    return new ProfileOptionsViewModelDelegate.Impl();
  }

  private static final class InstanceHolder {
    static final ProfileOptionsViewModelDelegate_Impl_Factory INSTANCE = new ProfileOptionsViewModelDelegate_Impl_Factory();
  }
}
