/*
 * Exposes KeyModule.provide() as a Provider<Boolean>; get() autoboxes its true result, and
 * create() hands out one shared instance.
 */
package com.vallelix.viewmodel.coverimage;

import dagger.internal.Provider;

public final class UploadCoverImageViewModel_HiltModules_KeyModule_ProvideFactory implements Provider<Boolean> {
  @Override
  public Boolean get() {
    return provide();
  }

  public static UploadCoverImageViewModel_HiltModules_KeyModule_ProvideFactory create() {
    return InstanceHolder.INSTANCE;
  }

  public static boolean provide() {
    return UploadCoverImageViewModel_HiltModules.KeyModule.provide();
  }

  private static final class InstanceHolder {
    /**
     * Initialised once, on the first create() call, so every caller shares this object.
     */
    static final UploadCoverImageViewModel_HiltModules_KeyModule_ProvideFactory INSTANCE = new UploadCoverImageViewModel_HiltModules_KeyModule_ProvideFactory();
  }
}
