package com.vallelix.feature.userlist;

/**
 * Holds the class name used as the lazy map key for the view model.
 */
public final class UserListViewModel_HiltModules_BindsModule_Binds_LazyMapKey {
  /**
   * Must equal the fully qualified name of UserListViewModel. Moving or renaming the class without
   * updating this string breaks the key.
   */
  public static String lazyClassKeyName = "com.vallelix.feature.userlist.UserListViewModel";

  // References the view model type so the class is kept.
  @SuppressWarnings("UnusedVariable")
  static UserListViewModel keepFieldType;
}
