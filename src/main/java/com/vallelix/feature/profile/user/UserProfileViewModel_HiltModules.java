/*
 * Groups two nested holders for UserProfileViewModel: an abstract BindsModule whose abstract binds
 * method takes the view model and declares the androidx ViewModel as its return type, and a
 * KeyModule whose provide method always returns true. Private constructors stop all three classes
 * from being instantiated.
 */
package com.vallelix.feature.profile.user;

import androidx.lifecycle.ViewModel;

public final class UserProfileViewModel_HiltModules {
  private UserProfileViewModel_HiltModules() {
  }

  public abstract static class BindsModule {
    private BindsModule() {
    }

    public abstract ViewModel binds(UserProfileViewModel vm);
  }

  public static final class KeyModule {
    private KeyModule() {
    }

    public static boolean provide() {
      return true;
    }
  }
}
