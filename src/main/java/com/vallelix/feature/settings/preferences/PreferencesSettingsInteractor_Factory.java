/*
 * Dagger factory that builds a PreferencesSettingsInteractor from three dependencies. create
 * stores three providers without resolving them. Each get call then resolves all three and passes
 * them to newInstance, which calls the interactor's constructor, so every get returns a new
 * interactor. newInstance can also be called directly with dependencies already built.
 */
package com.vallelix.feature.settings.preferences;

import com.vallelix.storage.repository.SharedPreferenceRepository;
import com.vallelix.usecase.LoadUserPreferencesUseCase;
import com.vallelix.usecase.UpdateTranslationPreferenceUseCase;

import dagger.internal.Provider;

@SuppressWarnings({
    "unchecked",
    "rawtypes",
    "KotlinInternal",
    "KotlinInternalInJava"
})
public final class PreferencesSettingsInteractor_Factory implements Provider<PreferencesSettingsInteractor> {
  // Providers are held instead of values so the dependencies are fetched lazily, once per get
  // call.
  private final Provider<LoadUserPreferencesUseCase> loadUserPreferencesUseCaseProvider;

  private final Provider<UpdateTranslationPreferenceUseCase> updateTranslationPreferenceUseCaseProvider;

  private final Provider<SharedPreferenceRepository> sharedPreferenceRepositoryProvider;

  private PreferencesSettingsInteractor_Factory(
      Provider<LoadUserPreferencesUseCase> loadUserPreferencesUseCaseProvider,
      Provider<UpdateTranslationPreferenceUseCase> updateTranslationPreferenceUseCaseProvider,
      Provider<SharedPreferenceRepository> sharedPreferenceRepositoryProvider) {
    this.loadUserPreferencesUseCaseProvider = loadUserPreferencesUseCaseProvider;
    this.updateTranslationPreferenceUseCaseProvider = updateTranslationPreferenceUseCaseProvider;
    this.sharedPreferenceRepositoryProvider = sharedPreferenceRepositoryProvider;
  }

  // Resolves the providers in constructor-argument order; if any provider throws, the exception
  // propagates and no interactor is built.
  @Override
  public PreferencesSettingsInteractor get() {
    return newInstance(loadUserPreferencesUseCaseProvider.get(), updateTranslationPreferenceUseCaseProvider.get(), sharedPreferenceRepositoryProvider.get());
  }

  // Only way to build the factory, since the constructor is private.
  public static PreferencesSettingsInteractor_Factory create(
      Provider<LoadUserPreferencesUseCase> loadUserPreferencesUseCaseProvider,
      Provider<UpdateTranslationPreferenceUseCase> updateTranslationPreferenceUseCaseProvider,
      Provider<SharedPreferenceRepository> sharedPreferenceRepositoryProvider) {
    return new PreferencesSettingsInteractor_Factory(loadUserPreferencesUseCaseProvider, updateTranslationPreferenceUseCaseProvider, sharedPreferenceRepositoryProvider);
  }

  // Argument order here must match the PreferencesSettingsInteractor constructor, because get
  // forwards the three values positionally.
  public static PreferencesSettingsInteractor newInstance(
      LoadUserPreferencesUseCase loadUserPreferencesUseCase,
      UpdateTranslationPreferenceUseCase updateTranslationPreferenceUseCase,
      SharedPreferenceRepository sharedPreferenceRepository) {
    return new PreferencesSettingsInteractor(loadUserPreferencesUseCase, updateTranslationPreferenceUseCase, sharedPreferenceRepository);
  }
}
