package com.vallelix.feature.profile.user.organizations;

/**
 * Holds the map key name of the ViewModel binding.
 */
public final class UserProfileOrganizationsViewModel_HiltModules_BindsModule_Binds_LazyMapKey {
  /**
   * Never assigned or read here. It only ties this holder to the ViewModel type.
   */
  static UserProfileOrganizationsViewModel keepFieldType;

  /**
   * Must equal the ViewModel's fully qualified class name, which serves as the map key.
   */
  public static String lazyClassKeyName = "com.vallelix.feature.profile.user.organizations.UserProfileOrganizationsViewModel";
}
