/*
 * Keeps NewsListScreenViewModel's fully qualified class name as a string, alongside a static field
 * of that type.
 */
package com.vallelix.feature.news.list;

public final class NewsListScreenViewModel_HiltModules_BindsModule_Binds_LazyMapKey {
  static NewsListScreenViewModel keepFieldType;

  public static String lazyClassKeyName = "com.vallelix.feature.news.list.NewsListScreenViewModel";
}
