/*
 * Groups two nested modules for the notifications view model: BindsModule binds it as a ViewModel,
 * and KeyModule.provide always returns true.
 */
package com.vallelix.feature.notifications;

import androidx.lifecycle.ViewModel;

public final class NotificationsScreenViewModel_HiltModules {
  private NotificationsScreenViewModel_HiltModules() {
  }

  public abstract static class BindsModule {
    private BindsModule() {
    }

    public abstract ViewModel binds(NotificationsScreenViewModel vm);
  }

  public static final class KeyModule {
    private KeyModule() {
    }

    public static boolean provide() {
      return true;
    }
  }
}
