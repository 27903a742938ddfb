package com.vallelix.feature.tasks.assignees;

/**
 * Holds the view model class name used as a lazy map key.
 */
public final class TaskAssigneesListViewModel_HiltModules_KeyModule_Provide_LazyMapKey {
  /**
   * Must match the view model's fully qualified name, the same as the binds key, or the lookup
   * misses.
   */
  public static String lazyClassKeyName = "com.vallelix.feature.tasks.assignees.TaskAssigneesListViewModel";

  /**
   * Keeps a typed reference to the view model class tied to this key.
   */
  static TaskAssigneesListViewModel keepFieldType = null;
}
