package com.vallelix.feature.filepreview;

import androidx.lifecycle.ViewModel;

/**
 * Hilt module holder for AttachmentOptionsViewModel: BindsModule puts the view model in the view model map and
 * KeyModule marks its key as present in the key set.
 */
public final class AttachmentOptionsViewModel_HiltModules {
  private AttachmentOptionsViewModel_HiltModules() {
  }

  public abstract static class BindsModule {
    private BindsModule() {
    }

    /**
     * Binds AttachmentOptionsViewModel under the ViewModel type so it can be looked up by its class key.
     */
    public abstract ViewModel binds(AttachmentOptionsViewModel vm);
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
