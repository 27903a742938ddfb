package com.vallelix.feature.selectnetwork;

/**
 * Holds the view model class name used as a lazy map key.
 */
public final class SelectNetworkViewModel_HiltModules_BindsModule_Binds_LazyMapKey {
  /**
   * Must stay equal to the view model's fully qualified name, because the lazy map is keyed by
   * this string.
   */
  public static String lazyClassKeyName = "com.vallelix.feature.selectnetwork.SelectNetworkViewModel";

  /**
   * Keeps a typed reference to the class so it is retained alongside the key name.
   */
  static SelectNetworkViewModel keepFieldType = null;
}
