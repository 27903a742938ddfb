package com.vallelix.util.bridge;

/**
 * Holds the view model class name used as a lazy map key.
 */
public final class ComposeLegacyBridgeViewModel_HiltModules_BindsModule_Binds_LazyMapKey {
  /**
   * Must stay equal to the view model's fully qualified name, because the lazy map is keyed by
   * this string.
   */
  public static String lazyClassKeyName = "com.vallelix.util.bridge.ComposeLegacyBridgeViewModel";

  /**
   * Keeps a typed reference to the class so it is retained alongside the key name.
   */
  static ComposeLegacyBridgeViewModel keepFieldType = null;
}
