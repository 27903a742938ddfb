/*
 * Groups two nested holders: BindsModule's abstract binds exposes UserListViewModel as a
 * ViewModel, and KeyModule.provide always returns true.
 */
package com.vallelix.feature.userlist;

import androidx.lifecycle.ViewModel;

public final class UserListViewModel_HiltModules {
  private UserListViewModel_HiltModules() {
  }

  public abstract static class BindsModule {
    private BindsModule() {
    }

    public abstract ViewModel binds(UserListViewModel vm);
  }

  public static final class KeyModule {
    private KeyModule() {
    }

    public static boolean provide() {
      return true;
    }
  }
}
