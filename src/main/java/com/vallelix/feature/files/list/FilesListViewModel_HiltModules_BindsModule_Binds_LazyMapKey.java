/*
 * The key string equals FilesListViewModel's fully qualified name, so renaming or moving that
 * class leaves it stale.
 */
package com.vallelix.feature.files.list;

public final class FilesListViewModel_HiltModules_BindsModule_Binds_LazyMapKey {
  static FilesListViewModel keepFieldType;

  public static String lazyClassKeyName = "com.vallelix.feature.files.list.FilesListViewModel";
}
