/*
 * Records MainTopBarViewModel's fully qualified name as text, next to a static field typed with
 * that class.
 */
package com.vallelix.feature.main.topbar;

public final class MainTopBarViewModel_HiltModules_BindsModule_Binds_LazyMapKey {
  public static String lazyClassKeyName = "com.vallelix.feature.main.topbar.MainTopBarViewModel";

  static MainTopBarViewModel keepFieldType;
}
