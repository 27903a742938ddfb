/*
 * Supplies MainTopBarInteractor objects from six injected providers: a user repository, a
 * shared-preference repository, a feature-toggle repository, a compose-options use case, an
 * announcement-check use case and an I/O dispatcher. get() resolves each provider and forwards the
 * values, in constructor order, to newInstance, which calls the constructor. create and the public
 * constructor do the same thing: they store the providers without resolving them, so no dependency
 * is built until get() runs.
 */
package com.vallelix.feature.main;

import com.vallelix.storage.repository.SharedPreferenceRepository;
import com.vallelix.storage.repository.UserRepository;
import com.vallelix.storage.repository.featuretoggle.FeatureToggleRepositoryCo;
import com.vallelix.usecase.CheckIsAnnouncementAvailableUseCase;
import com.vallelix.usecase.GetComposeOptionsUseCase;

import dagger.internal.Provider;

import kotlinx.coroutines.CoroutineDispatcher;

@SuppressWarnings({
    "unchecked",
    "rawtypes",
    "KotlinInternal",
    "KotlinInternalInJava",
    "cast"
})
public final class MainTopBarInteractor_Factory implements Provider<MainTopBarInteractor> {
  private final Provider<UserRepository> userRepositoryProvider;

  // The field type is FeatureToggleRepositoryCo, while the constructor parameter it feeds is named
  // featureToggleRepository; the names differ but the value passes through unchanged.
  private final Provider<FeatureToggleRepositoryCo> featureToggleRepositoryProvider;

  // This provider's value reaches newInstance as the getComposeOptionsUseCase argument; the field
  // name and parameter name differ, and only the third position links them.
  private final Provider<GetComposeOptionsUseCase> toggledGetComposeOptionsUseCaseProvider;

  private final Provider<SharedPreferenceRepository> sharedPreferenceRepositoryProvider;

  private final Provider<CheckIsAnnouncementAvailableUseCase> checkIsAnnouncementAvailableUseCaseProvider;

  private final Provider<CoroutineDispatcher> ioDispatcherProvider;

  public MainTopBarInteractor_Factory(Provider<UserRepository> userRepositoryProvider,
      Provider<FeatureToggleRepositoryCo> featureToggleRepositoryProvider,
      Provider<GetComposeOptionsUseCase> toggledGetComposeOptionsUseCaseProvider,
      Provider<SharedPreferenceRepository> sharedPreferenceRepositoryProvider,
      Provider<CheckIsAnnouncementAvailableUseCase> checkIsAnnouncementAvailableUseCaseProvider,
      Provider<CoroutineDispatcher> ioDispatcherProvider) {
    this.userRepositoryProvider = userRepositoryProvider;
    this.featureToggleRepositoryProvider = featureToggleRepositoryProvider;
    this.toggledGetComposeOptionsUseCaseProvider = toggledGetComposeOptionsUseCaseProvider;
    this.sharedPreferenceRepositoryProvider = sharedPreferenceRepositoryProvider;
    this.checkIsAnnouncementAvailableUseCaseProvider = checkIsAnnouncementAvailableUseCaseProvider;
    this.ioDispatcherProvider = ioDispatcherProvider;
  }

  @Override
  public MainTopBarInteractor get() {
    // Java evaluates arguments left to right, so the providers are called in field order, the user
    // repository first and the dispatcher last. If one provider throws, the later ones are not
    // asked and no interactor is built.
    return newInstance(userRepositoryProvider.get(), featureToggleRepositoryProvider.get(), toggledGetComposeOptionsUseCaseProvider.get(), sharedPreferenceRepositoryProvider.get(), checkIsAnnouncementAvailableUseCaseProvider.get(), ioDispatcherProvider.get());
  }

  public static MainTopBarInteractor_Factory create(
      Provider<UserRepository> userRepositoryProvider,
      Provider<FeatureToggleRepositoryCo> featureToggleRepositoryProvider,
      Provider<GetComposeOptionsUseCase> toggledGetComposeOptionsUseCaseProvider,
      Provider<SharedPreferenceRepository> sharedPreferenceRepositoryProvider,
      Provider<CheckIsAnnouncementAvailableUseCase> checkIsAnnouncementAvailableUseCaseProvider,
      Provider<CoroutineDispatcher> ioDispatcherProvider) {
    return new MainTopBarInteractor_Factory(userRepositoryProvider, featureToggleRepositoryProvider, toggledGetComposeOptionsUseCaseProvider, sharedPreferenceRepositoryProvider, checkIsAnnouncementAvailableUseCaseProvider, ioDispatcherProvider);
  }

  // UserRepository here is the type imported from com.vallelix.storage.repository, not the one in
  // the user subpackage that the use-case factories take.
  public static MainTopBarInteractor newInstance(UserRepository userRepository,
      FeatureToggleRepositoryCo featureToggleRepository,
      GetComposeOptionsUseCase getComposeOptionsUseCase,
      SharedPreferenceRepository sharedPreferenceRepository,
      CheckIsAnnouncementAvailableUseCase checkIsAnnouncementAvailableUseCase,
      CoroutineDispatcher ioDispatcher) {
    return new MainTopBarInteractor(userRepository, featureToggleRepository, getComposeOptionsUseCase, sharedPreferenceRepository, checkIsAnnouncementAvailableUseCase, ioDispatcher);
  }
}
