/*
 * Supplies CoverImageOptionsViewModelDelegate.Impl, which takes no dependencies. One shared
 * factory instance serves every caller of create, while each get builds a fresh Impl.
 */
package com.vallelix.feature.coverimage;

import dagger.internal.Provider;

public final class CoverImageOptionsViewModelDelegate_Impl_Factory implements Provider {
  @Override
  public CoverImageOptionsViewModelDelegate.Impl get() {
    return newInstance();
  }

  public static CoverImageOptionsViewModelDelegate_Impl_Factory create() {
    return InstanceHolder.INSTANCE;
  }

  public static CoverImageOptionsViewModelDelegate.Impl newInstance() {
    return new CoverImageOptionsViewModelDelegate.Impl();
  }

  /**
   * The JVM initialises this holder only on first use of INSTANCE, so the factory is created
   * lazily and at most once across threads.
   */
  private static final class InstanceHolder {
    static final CoverImageOptionsViewModelDelegate_Impl_Factory INSTANCE = new CoverImageOptionsViewModelDelegate_Impl_Factory();
  }
}
