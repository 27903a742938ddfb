/*
 * lazyClassKeyName equals FilesScreenViewModel's fully qualified name, so renaming or moving that
 * class leaves this string stale.
 */
package com.vallelix.feature.files;

public final class FilesScreenViewModel_HiltModules_BindsModule_Binds_LazyMapKey {
  static FilesScreenViewModel keepFieldType;

  public static String lazyClassKeyName = "com.vallelix.feature.files.FilesScreenViewModel";
}
