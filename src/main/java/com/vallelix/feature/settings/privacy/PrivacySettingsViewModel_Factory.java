/*
 * Dagger factory that constructs a new PrivacySettingsViewModel on each get. It resolves the
 * interactor provider every time and passes the interactor to the constructor through newInstance.
 */
package com.vallelix.feature.settings.privacy;

import dagger.internal.Provider;

@SuppressWarnings({
    "unchecked",
    "rawtypes",
    "KotlinInternal",
    "KotlinInternalInJava"
})
public final class PrivacySettingsViewModel_Factory implements Provider<PrivacySettingsViewModel> {
  private final Provider<PrivacySettingsInteractor> interactorProvider;

  private PrivacySettingsViewModel_Factory(Provider<PrivacySettingsInteractor> interactorProvider) {
    this.interactorProvider = interactorProvider;
  }

  @Override
  public PrivacySettingsViewModel get() {
    return newInstance(interactorProvider.get());
  }

  public static PrivacySettingsViewModel_Factory create(
      Provider<PrivacySettingsInteractor> interactorProvider) {
    return new PrivacySettingsViewModel_Factory(interactorProvider);
  }

  // Static entry point for building the view model from an interactor already in hand, with no
  // providers involved.
  public static PrivacySettingsViewModel newInstance(PrivacySettingsInteractor interactor) {
    return new PrivacySettingsViewModel(interactor);
  }
}
