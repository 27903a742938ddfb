/*
 * Groups two holder classes for the banner view model's bindings: BindsModule exposes the view
 * model as a plain ViewModel, and KeyModule supplies a constant flag.
 */
package com.vallelix.feature.translation.banner;

import androidx.lifecycle.ViewModel;

public final class AutoTranslationBannerViewModel_HiltModules {
  private AutoTranslationBannerViewModel_HiltModules() {
  }

  public abstract static class BindsModule {
    private BindsModule() {
    }

    public abstract ViewModel binds(AutoTranslationBannerViewModel vm);
  }

  public static final class KeyModule {
    private KeyModule() {
    }

    public static boolean provide() {
      return true;
    }
  }
}
