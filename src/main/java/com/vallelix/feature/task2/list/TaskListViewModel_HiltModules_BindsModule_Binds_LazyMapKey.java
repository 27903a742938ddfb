/*
 * Records TaskListViewModel's fully qualified name as a string key, with keepFieldType referencing
 * the type.
 */
package com.vallelix.feature.task2.list;

public final class TaskListViewModel_HiltModules_BindsModule_Binds_LazyMapKey {
  public static String lazyClassKeyName = "com.vallelix.feature.task2.list.TaskListViewModel";

  static TaskListViewModel keepFieldType;
}
