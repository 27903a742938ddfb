/*
 * Holds NewsListScreenViewModel's qualified class name as a string key, together with a static
 * field of that type.
 */
package com.vallelix.feature.news.list;

public final class NewsListScreenViewModel_HiltModules_KeyModule_Provide_LazyMapKey {
  static NewsListScreenViewModel keepFieldType;

  public static String lazyClassKeyName = "com.vallelix.feature.news.list.NewsListScreenViewModel";
}
