package com.vallelix.feature.profile.group.details;

import androidx.annotation.Keep;

/**
 * The key string must equal the fully qualified name of GroupProfileDetailsViewModel. A rename or
 * move must update it.
 */
public final class GroupProfileDetailsViewModel_HiltModules_BindsModule_Binds_LazyMapKey {
  /**
   * This class is used to generate keys for lazy bindings into a map.
   */
  public static String lazyClassKeyName = "com.vallelix.feature.profile.group.details.GroupProfileDetailsViewModel";

  @Keep
  @SuppressWarnings("unused")
  static GroupProfileDetailsViewModel keepFieldType;
}
