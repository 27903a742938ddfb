package com.vallelix.feature.emailconfirmation;

import androidx.lifecycle.ViewModel;

/**
 * Hilt module holder for EmailConfirmationViewModel: BindsModule puts the view model in the view model map and
 * KeyModule marks its key as present in the key set.
 */
public final class EmailConfirmationViewModel_HiltModules {
  private EmailConfirmationViewModel_HiltModules() {
  }

  public abstract static class BindsModule {
    private BindsModule() {
    }

    /**
     * Binds EmailConfirmationViewModel under the ViewModel type so it can be looked up by its class key.
     */
    public abstract ViewModel binds(EmailConfirmationViewModel vm);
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
