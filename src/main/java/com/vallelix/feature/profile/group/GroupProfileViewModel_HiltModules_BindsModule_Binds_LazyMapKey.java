package com.vallelix.feature.profile.group;

import androidx.annotation.Keep;

/**
 * The key string must equal the fully qualified name of GroupProfileViewModel. Moving or renaming
 * the class without updating it breaks lookup.
 */
public final class GroupProfileViewModel_HiltModules_BindsModule_Binds_LazyMapKey {
  /**
   * This class is used to generate keys for lazy bindings into a map.
   */
  public static String lazyClassKeyName = "com.vallelix.feature.profile.group.GroupProfileViewModel";

  @Keep
  @SuppressWarnings("unused")
  static GroupProfileViewModel keepFieldType;
}
