/*
 * Holds the same text key and typed field as the BindsModule counterpart, here paired with
 * KeyModule's provide.
 */
package com.vallelix.feature.main.topbar;

public final class MainTopBarViewModel_HiltModules_KeyModule_Provide_LazyMapKey {
  public static String lazyClassKeyName = "com.vallelix.feature.main.topbar.MainTopBarViewModel";

  static MainTopBarViewModel keepFieldType;
}
