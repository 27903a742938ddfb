/*
 * Dagger factory that builds a PrivacySettingsInteractor from six dependencies: two settings use
 * cases, the user repository, the feature toggle repository, the tracking consent use case and a
 * coroutine dispatcher. create only stores the providers. Each get resolves all six and forwards
 * them to newInstance, which calls the interactor's constructor, so every get yields a new
 * interactor. Callers that already hold the dependencies can call newInstance directly.
 */
package com.vallelix.feature.settings.privacy;

import com.vallelix.storage.repository.UserRepository;
import com.vallelix.storage.repository.featuretoggle.FeatureToggleRepositoryCo;
import com.vallelix.usecase.AcceptConsentForTrackingUseCase;
import com.vallelix.usecase.LoadUserSettingsUseCase;
import com.vallelix.usecase.UpdateUserSettingsUseCase;

import dagger.internal.Provider;

import kotlinx.coroutines.CoroutineDispatcher;

@SuppressWarnings({
    "unchecked",
    "rawtypes",
    "KotlinInternal",
    "KotlinInternalInJava"
})
public final class PrivacySettingsInteractor_Factory implements Provider<PrivacySettingsInteractor> {
  private final Provider<LoadUserSettingsUseCase> loadUserSettingsUseCaseProvider;

  private final Provider<UpdateUserSettingsUseCase> updateUserSettingsUseCaseProvider;

  private final Provider<UserRepository> userRepositoryProvider;

  // Named featureToggleRepositoryProvider here, while the type is FeatureToggleRepositoryCo; the
  // interactor receives it as its fourth argument.
  private final Provider<FeatureToggleRepositoryCo> featureToggleRepositoryProvider;

  private final Provider<AcceptConsentForTrackingUseCase> acceptConsentForTrackingUseCaseProvider;

  // The dispatcher is injected like any other dependency, so whatever binding supplies
  // CoroutineDispatcher decides which threads the interactor's coroutine work runs on.
  private final Provider<CoroutineDispatcher> dispatcherProvider;

  // Private, so create is the only way to build the factory.
  private PrivacySettingsInteractor_Factory(
      Provider<LoadUserSettingsUseCase> loadUserSettingsUseCaseProvider,
      Provider<UpdateUserSettingsUseCase> updateUserSettingsUseCaseProvider,
      Provider<UserRepository> userRepositoryProvider,
      Provider<FeatureToggleRepositoryCo> featureToggleRepositoryProvider,
      Provider<AcceptConsentForTrackingUseCase> acceptConsentForTrackingUseCaseProvider,
      Provider<CoroutineDispatcher> dispatcherProvider) {
    this.loadUserSettingsUseCaseProvider = loadUserSettingsUseCaseProvider;
    this.updateUserSettingsUseCaseProvider = updateUserSettingsUseCaseProvider;
    this.userRepositoryProvider = userRepositoryProvider;
    this.featureToggleRepositoryProvider = featureToggleRepositoryProvider;
    this.acceptConsentForTrackingUseCaseProvider = acceptConsentForTrackingUseCaseProvider;
    this.dispatcherProvider = dispatcherProvider;
  }

  // Resolves the six providers in the constructor's parameter order on every call; a provider that
  // throws aborts construction before the interactor exists.
  @Override
  public PrivacySettingsInteractor get() {
    return newInstance(loadUserSettingsUseCaseProvider.get(), updateUserSettingsUseCaseProvider.get(), userRepositoryProvider.get(), featureToggleRepositoryProvider.get(), acceptConsentForTrackingUseCaseProvider.get(), dispatcherProvider.get());
  }

  public static PrivacySettingsInteractor_Factory create(
      Provider<LoadUserSettingsUseCase> loadUserSettingsUseCaseProvider,
      Provider<UpdateUserSettingsUseCase> updateUserSettingsUseCaseProvider,
      Provider<UserRepository> userRepositoryProvider,
      Provider<FeatureToggleRepositoryCo> featureToggleRepositoryProvider,
      Provider<AcceptConsentForTrackingUseCase> acceptConsentForTrackingUseCaseProvider,
      Provider<CoroutineDispatcher> dispatcherProvider) {
    return new PrivacySettingsInteractor_Factory(loadUserSettingsUseCaseProvider, updateUserSettingsUseCaseProvider, userRepositoryProvider, featureToggleRepositoryProvider, acceptConsentForTrackingUseCaseProvider, dispatcherProvider);
  }

  // Parameters are forwarded positionally, so their order must follow the
  // PrivacySettingsInteractor constructor exactly.
  public static PrivacySettingsInteractor newInstance(
      LoadUserSettingsUseCase loadUserSettingsUseCase,
      UpdateUserSettingsUseCase updateUserSettingsUseCase, UserRepository userRepository,
      FeatureToggleRepositoryCo featureToggleRepository,
      AcceptConsentForTrackingUseCase acceptConsentForTrackingUseCase,
      CoroutineDispatcher dispatcher) {
    return new PrivacySettingsInteractor(loadUserSettingsUseCase, updateUserSettingsUseCase, userRepository, featureToggleRepository, acceptConsentForTrackingUseCase, dispatcher);
  }
}
