/*
 * Holds two nested modules for TaskListViewModel: BindsModule's abstract binds exposes it as a
 * ViewModel, and KeyModule.provide always returns true.
 */
package com.vallelix.feature.task2.list;

import androidx.lifecycle.ViewModel;

public final class TaskListViewModel_HiltModules {
  private TaskListViewModel_HiltModules() {
  }

  public abstract static class BindsModule {
    private BindsModule() {
    }

    public abstract ViewModel binds(TaskListViewModel vm);
  }

  public static final class KeyModule {
    private KeyModule() {
    }

    public static boolean provide() {
      return true;
    }
  }
}
