/*
 * Pairs two nested modules for GroupProfileDetailsViewModel: KeyModule, whose provide always
 * returns true, and BindsModule, which maps the view model to the ViewModel type.
 */
package com.vallelix.feature.profile.group.details;

import androidx.lifecycle.ViewModel;

public final class GroupProfileDetailsViewModel_HiltModules {
  private GroupProfileDetailsViewModel_HiltModules() {
  }

  public static final class KeyModule {
    private KeyModule() {
    }

    public static boolean provide() {
      return true;
    }
  }

  public abstract static class BindsModule {
    private BindsModule() {
    }

    public abstract ViewModel binds(GroupProfileDetailsViewModel vm);
  }
}
