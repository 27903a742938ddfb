/*
 * Holds lazyClassKeyName, the fully qualified name of FeedScreenViewModel as a string, together
 * with a static field typed as that class.
 */
package com.vallelix.feature.feed;

@SuppressWarnings({
    "unchecked",
    "rawtypes"
})
public final class FeedScreenViewModel_HiltModules_BindsModule_Binds_LazyMapKey {
  static FeedScreenViewModel keepFieldType;

  public static String lazyClassKeyName = "com.vallelix.feature.feed.FeedScreenViewModel";
}
