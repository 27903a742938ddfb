package com.vallelix.feature.profile.user;

/**
 * Both strings must be updated if UserProfileViewModel is renamed or moved.
 */
public final class UserProfileViewModel_HiltModules_BindsModule_Binds_LazyMapKey {
  static UserProfileViewModel keepFieldType;

  /**
   * The full binary name of the view model class.
   */
  public static String lazyClassKeyName = "com.vallelix.feature.profile.user.UserProfileViewModel";
}
