/*
 * Stores MainViewModel's fully qualified name as a string key. Renaming or moving the class leaves
 * this string out of date.
 */
package com.vallelix.feature.main;

public final class MainViewModel_HiltModules_KeyModule_Provide_LazyMapKey {
  public static String lazyClassKeyName = "com.vallelix.feature.main.MainViewModel";

  static MainViewModel keepFieldType;
}
