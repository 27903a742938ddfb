/*
 * Repeats the Binds key's class-name string, so both module entries name FilesListViewModel;
 * keepFieldType is never assigned here.
 */
package com.vallelix.feature.files.list;

public final class FilesListViewModel_HiltModules_KeyModule_Provide_LazyMapKey {
  static FilesListViewModel keepFieldType;

  public static String lazyClassKeyName = "com.vallelix.feature.files.list.FilesListViewModel";
}
