/*
 * Dagger provider for AvatarImageOptionsViewModelDelegate.Impl, which takes no dependencies.
 */
package com.vallelix.feature.avatar;

import dagger.internal.Provider;

public final class AvatarImageOptionsViewModelDelegate_Impl_Factory implements Provider {
  @Override
  public AvatarImageOptionsViewModelDelegate.Impl get() {
    return newInstance();
  }

  public static AvatarImageOptionsViewModelDelegate_Impl_Factory create() {
    // Always returns the one shared factory held by InstanceHolder, created on first use of that
    // class.
    return InstanceHolder.INSTANCE;
  }

  /**
   * Each call constructs a new Impl; only the factory itself is shared.
   */
  public static AvatarImageOptionsViewModelDelegate.Impl newInstance() {
    return new AvatarImageOptionsViewModelDelegate.Impl();
  }

  private static final class InstanceHolder {
    static final AvatarImageOptionsViewModelDelegate_Impl_Factory INSTANCE = new AvatarImageOptionsViewModelDelegate_Impl_Factory();
  }
}
