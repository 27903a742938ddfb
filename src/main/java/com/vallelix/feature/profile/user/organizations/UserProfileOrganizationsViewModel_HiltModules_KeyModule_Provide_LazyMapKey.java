package com.vallelix.feature.profile.user.organizations;

/**
 * Holds the map key name of the ViewModel key provider.
 */
public final class UserProfileOrganizationsViewModel_HiltModules_KeyModule_Provide_LazyMapKey {
  /**
   * Never assigned or read here. It only ties this holder to the ViewModel type.
   */
  static UserProfileOrganizationsViewModel keepFieldType;

  /**
   * Has to match the binds key name, since both identify the same ViewModel.
   */
  public static String lazyClassKeyName = "com.vallelix.feature.profile.user.organizations.UserProfileOrganizationsViewModel";
}
