package com.vallelix.viewmodel.coverimage;

/**
 * Holds the class name used as the lazy map key for the ViewModel binding.
 */
public final class UploadCoverImageViewModel_HiltModules_BindsModule_Binds_LazyMapKey {
  static UploadCoverImageViewModel keepFieldType;

  /**
   * Equals the fully qualified name of UploadCoverImageViewModel. Rename both together.
   */
  public static String lazyClassKeyName = "com.vallelix.viewmodel.coverimage.UploadCoverImageViewModel";
}
