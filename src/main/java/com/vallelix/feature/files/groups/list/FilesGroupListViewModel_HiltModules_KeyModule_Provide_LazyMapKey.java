/*
 * Uses the same key string as the Binds key class in this package, so both module entries name
 * FilesGroupListViewModel.
 */
package com.vallelix.feature.files.groups.list;

public final class FilesGroupListViewModel_HiltModules_KeyModule_Provide_LazyMapKey {
  static FilesGroupListViewModel keepFieldType;

  public static String lazyClassKeyName = "com.vallelix.feature.files.groups.list.FilesGroupListViewModel";
}
