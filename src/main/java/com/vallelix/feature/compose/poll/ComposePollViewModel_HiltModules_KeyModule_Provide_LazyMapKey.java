package com.vallelix.feature.compose.poll;

/**
 * Holds the view model class name used as a lazy map key.
 */
public final class ComposePollViewModel_HiltModules_KeyModule_Provide_LazyMapKey {
  /**
   * Must match the view model's fully qualified name, the same as the binds key, or the lookup
   * misses.
   */
  public static String lazyClassKeyName = "com.vallelix.feature.compose.poll.ComposePollViewModel";

  /**
   * Keeps a typed reference to the view model class tied to this key.
   */
  static ComposePollViewModel keepFieldType = null;
}
