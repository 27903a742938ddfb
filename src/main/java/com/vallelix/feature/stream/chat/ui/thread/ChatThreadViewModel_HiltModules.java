/*
 * Groups two holders. KeyModule's provide() always returns true, and BindsModule's abstract
 * binds() declares ChatThreadViewModel usable as a ViewModel.
 */
package com.vallelix.feature.stream.chat.ui.thread;

import androidx.lifecycle.ViewModel;

public final class ChatThreadViewModel_HiltModules {
  private ChatThreadViewModel_HiltModules() {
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

    public abstract ViewModel binds(ChatThreadViewModel vm);
  }
}
