/*
 * Groups two holders. KeyModule's provide() always returns true, and BindsModule's abstract
 * binds() declares ChatDetailsViewModel usable as a ViewModel.
 */
package com.vallelix.feature.stream.chat.ui.details;

import androidx.lifecycle.ViewModel;

public final class ChatDetailsViewModel_HiltModules {
  private ChatDetailsViewModel_HiltModules() {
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

    public abstract ViewModel binds(ChatDetailsViewModel vm);
  }
}
