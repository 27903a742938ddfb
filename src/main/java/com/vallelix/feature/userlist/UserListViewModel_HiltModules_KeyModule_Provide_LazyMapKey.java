package com.vallelix.feature.userlist;

/**
 * Holds the class name used as the lazy map key for the view model.
 */
public final class UserListViewModel_HiltModules_KeyModule_Provide_LazyMapKey {
  /**
   * Same string as the binds-module key. Both must name UserListViewModel for the two entries to
   * match.
   */
  public static String lazyClassKeyName = "com.vallelix.feature.userlist.UserListViewModel";

  // References the view model type so the class is kept.
  @SuppressWarnings("UnusedVariable")
  static UserListViewModel keepFieldType;
}
