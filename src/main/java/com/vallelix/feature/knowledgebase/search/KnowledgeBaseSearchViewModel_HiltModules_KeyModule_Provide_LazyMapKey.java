package com.vallelix.feature.knowledgebase.search;

/**
 * Holds the view model class name used as a lazy map key.
 */
public final class KnowledgeBaseSearchViewModel_HiltModules_KeyModule_Provide_LazyMapKey {
  /**
   * Must match the view model's fully qualified name, the same as the binds key, or the lookup
   * misses.
   */
  public static String lazyClassKeyName = "com.vallelix.feature.knowledgebase.search.KnowledgeBaseSearchViewModel";

  /**
   * Keeps a typed reference to the view model class tied to this key.
   */
  static KnowledgeBaseSearchViewModel keepFieldType = null;
}
