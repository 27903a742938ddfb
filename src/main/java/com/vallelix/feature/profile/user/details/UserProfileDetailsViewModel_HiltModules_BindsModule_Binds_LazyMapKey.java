/*
 * Holds UserProfileDetailsViewModel's fully qualified name as a key; rename it with that class.
 */
package com.vallelix.feature.profile.user.details;

public final class UserProfileDetailsViewModel_HiltModules_BindsModule_Binds_LazyMapKey {
  static UserProfileDetailsViewModel keepFieldType;

  public static String lazyClassKeyName = "com.vallelix.feature.profile.user.details.UserProfileDetailsViewModel";
}
