package com.vallelix.feature.profile.group;

import androidx.annotation.Keep;

public final class GroupProfileViewModel_HiltModules_KeyModule_Provide_LazyMapKey {
  /**
   * This class is used to generate keys for lazy bindings into a map.
   */
  public static String lazyClassKeyName = "com.vallelix.feature.profile.group.GroupProfileViewModel";

  @Keep
  @SuppressWarnings("unused")
  static GroupProfileViewModel keepFieldType;
}
