/*
 * Holds the same class-name string as the Binds key class, which ties the KeyModule entry to
 * FilesScreenViewModel; keepFieldType is only declared and is never assigned here.
 */
package com.vallelix.feature.files;

public final class FilesScreenViewModel_HiltModules_KeyModule_Provide_LazyMapKey {
  static FilesScreenViewModel keepFieldType;

  public static String lazyClassKeyName = "com.vallelix.feature.files.FilesScreenViewModel";
}
