/*
 * Repeats the binds key holder's class-name string and type reference for KeyModule's provide
 * binding.
 */
package com.vallelix.feature.task2.list;

public final class TaskListViewModel_HiltModules_KeyModule_Provide_LazyMapKey {
  public static String lazyClassKeyName = "com.vallelix.feature.task2.list.TaskListViewModel";

  static TaskListViewModel keepFieldType;
}
