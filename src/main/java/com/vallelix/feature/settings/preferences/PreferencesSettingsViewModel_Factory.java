/*
 * Dagger factory that builds a new PreferencesSettingsViewModel on each get call. It resolves the
 * interactor provider each time and passes the result to the view model's constructor through
 * newInstance.
 */
package com.vallelix.feature.settings.preferences;

import dagger.internal.Provider;

@SuppressWarnings({
    "unchecked",
    "rawtypes",
    "KotlinInternal",
    "KotlinInternalInJava"
})
public final class PreferencesSettingsViewModel_Factory implements Provider<PreferencesSettingsViewModel> {
  private final Provider<PreferencesSettingsInteractor> interactorProvider;

  private PreferencesSettingsViewModel_Factory(
      Provider<PreferencesSettingsInteractor> interactorProvider) {
    this.interactorProvider = interactorProvider;
  }

  // A fresh view model is constructed on every call; whether the interactor is shared depends on
  // the provider given to create.
  @Override
  public PreferencesSettingsViewModel get() {
    return newInstance(interactorProvider.get());
  }

  public static PreferencesSettingsViewModel_Factory create(
      Provider<PreferencesSettingsInteractor> interactorProvider) {
    return new PreferencesSettingsViewModel_Factory(interactorProvider);
  }

  public static PreferencesSettingsViewModel newInstance(PreferencesSettingsInteractor interactor) {
    return new PreferencesSettingsViewModel(interactor);
  }
}
