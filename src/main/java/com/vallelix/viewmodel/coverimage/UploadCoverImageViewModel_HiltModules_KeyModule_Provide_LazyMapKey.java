package com.vallelix.viewmodel.coverimage;

/**
 * Holds the class name used as the lazy map key for the ViewModel key binding.
 */
public final class UploadCoverImageViewModel_HiltModules_KeyModule_Provide_LazyMapKey {
  static UploadCoverImageViewModel keepFieldType;

  /**
   * Equals the fully qualified name of UploadCoverImageViewModel. Rename both together.
   */
  public static String lazyClassKeyName = "com.vallelix.viewmodel.coverimage.UploadCoverImageViewModel";
}
