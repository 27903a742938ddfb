package com.vallelix.feature.filepreview;

import androidx.lifecycle.ViewModel;

/**
 * Hilt module holder for FilePreviewViewModel: BindsModule puts the view model in the view model map and
 * KeyModule marks its key as present in the key set.
 */
public final class FilePreviewViewModel_HiltModules {
  private FilePreviewViewModel_HiltModules() {
  }

  public abstract static class BindsModule {
    private BindsModule() {
    }

    /**
     * Binds FilePreviewViewModel under the ViewModel type so it can be looked up by its class key.
     */
    public abstract ViewModel binds(FilePreviewViewModel vm);
  }

  public static final class KeyModule {
    private KeyModule() {
    }

    public static boolean provide() {
      // Always true, which marks the view model's key as present in the key set.
      return true;
    }
  }
}
