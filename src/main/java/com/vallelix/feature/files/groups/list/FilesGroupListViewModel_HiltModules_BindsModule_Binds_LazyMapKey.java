/*
 * lazyClassKeyName spells out FilesGroupListViewModel's full package path, so moving that class to
 * another package leaves this string stale.
 */
package com.vallelix.feature.files.groups.list;

public final class FilesGroupListViewModel_HiltModules_BindsModule_Binds_LazyMapKey {
  static FilesGroupListViewModel keepFieldType;

  public static String lazyClassKeyName = "com.vallelix.feature.files.groups.list.FilesGroupListViewModel";
}
