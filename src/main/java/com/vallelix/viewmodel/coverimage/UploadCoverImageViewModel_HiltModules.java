/*
 * Groups two nested module holders for UploadCoverImageViewModel: BindsModule declares it as a
 * ViewModel binding, and KeyModule.provide always returns true.
 */
package com.vallelix.viewmodel.coverimage;

import androidx.lifecycle.ViewModel;

public final class UploadCoverImageViewModel_HiltModules {
  private UploadCoverImageViewModel_HiltModules() {
  }

  public abstract static class BindsModule {
    private BindsModule() {
    }

    public abstract ViewModel binds(UploadCoverImageViewModel vm);
  }

  public static final class KeyModule {
    private KeyModule() {
    }

    public static boolean provide() {
      return true;
    }
  }
}
