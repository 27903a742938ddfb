/*
 * Holds AddBioViewModel's fully qualified name as a key; rename it with that class.
 */
package com.vallelix.feature.profile.user.addbio;

public final class AddBioViewModel_HiltModules_KeyModule_Provide_LazyMapKey {
  static AddBioViewModel keepFieldType;

  public static String lazyClassKeyName = "com.vallelix.feature.profile.user.addbio.AddBioViewModel";
}
