package com.vallelix.feature.profile.group.details;

import androidx.annotation.Keep;

/**
 * The key string must match the fully qualified name of GroupProfileDetailsViewModel. Renaming or
 * moving the class requires updating it.
 */
public final class GroupProfileDetailsViewModel_HiltModules_KeyModule_Provide_LazyMapKey {
  /**
   * This class is used to generate keys for lazy bindings into a map.
   */
  public static String lazyClassKeyName = "com.vallelix.feature.profile.group.details.GroupProfileDetailsViewModel";

  @Keep
  @SuppressWarnings("unused")
  static GroupProfileDetailsViewModel keepFieldType;
}
