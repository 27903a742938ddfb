/*
 * Builds ComposeNewsInteractor objects from thirteen dependency providers so Dagger can supply the
 * interactor wherever it is requested. The providers are captured once through create. Each call
 * to get asks every provider for a value and passes all thirteen results to newInstance, which
 * calls the interactor constructor. newInstance can also be used on its own with objects already
 * in hand.
 */
package com.vallelix.feature.compose.news;

import com.vallelix.feature.header.UploadCoverImageInteractorDelegate;
import com.vallelix.feature.uploads.UploadsInteractorDelegate;
import com.vallelix.storage.repository.UserRepository;
import com.vallelix.storage.repository.featuretoggle.FeatureToggleRepositoryCo;
import com.vallelix.storage.repository.network.NetworkRepositoryCo;
import com.vallelix.storage.repository.news.ComposeNewsRepository;
import com.vallelix.usecase.LoadDefaultRecipientUseCase;
import com.vallelix.usecase.LoadMessageUseCase;
import com.vallelix.usecase.LoadRecipientUseCase;
import com.vallelix.usecase.news.ComposeNewsUseCase;
import com.vallelix.util.Logger;
import com.vallelix.util.SharedStorageUtils;

import dagger.internal.Provider;

import kotlinx.coroutines.CoroutineDispatcher;

public final class ComposeNewsInteractor_Factory implements Provider<ComposeNewsInteractor> {
  private final Provider<LoadDefaultRecipientUseCase> loadDefaultRecipientUseCaseProvider;

  private final Provider<ComposeNewsRepository> composeNewsRepositoryProvider;

  private final Provider<FeatureToggleRepositoryCo> featureToggleRepositoryCoProvider;

  private final Provider<ComposeNewsUseCase> composeNewsUseCaseProvider;

  private final Provider<UploadCoverImageInteractorDelegate> uploadCoverImageInteractorDelegateProvider;

  private final Provider<UploadsInteractorDelegate> uploadsInteractorDelegateProvider;

  private final Provider<LoadRecipientUseCase> loadRecipientUseCaseProvider;

  private final Provider<LoadMessageUseCase> loadMessageUseCaseProvider;

  private final Provider<Logger> loggerProvider;

  private final Provider<SharedStorageUtils> sharedStorageUtilsProvider;

  private final Provider<NetworkRepositoryCo> networkRepositoryProvider;

  private final Provider<UserRepository> userRepositoryProvider;

  /**
   * Only a CoroutineDispatcher type is required here. Which dispatcher the interactor gets is
   * decided by the binding that feeds this provider, not by this class.
   */
  private final Provider<CoroutineDispatcher> ioDispatcherProvider;

  /**
   * This constructor is private, so instances come only through create. It stores the providers
   * and calls none of them, so building the factory constructs no dependency yet.
   */
  private ComposeNewsInteractor_Factory(
      Provider<LoadDefaultRecipientUseCase> loadDefaultRecipientUseCaseProvider,
      Provider<ComposeNewsRepository> composeNewsRepositoryProvider,
      Provider<FeatureToggleRepositoryCo> featureToggleRepositoryCoProvider,
      Provider<ComposeNewsUseCase> composeNewsUseCaseProvider,
      Provider<UploadCoverImageInteractorDelegate> uploadCoverImageInteractorDelegateProvider,
      Provider<UploadsInteractorDelegate> uploadsInteractorDelegateProvider,
      Provider<LoadRecipientUseCase> loadRecipientUseCaseProvider,
      Provider<LoadMessageUseCase> loadMessageUseCaseProvider, Provider<Logger> loggerProvider,
      Provider<SharedStorageUtils> sharedStorageUtilsProvider,
      Provider<NetworkRepositoryCo> networkRepositoryProvider,
      Provider<UserRepository> userRepositoryProvider,
      Provider<CoroutineDispatcher> ioDispatcherProvider) {
    this.loadDefaultRecipientUseCaseProvider = loadDefaultRecipientUseCaseProvider;
    this.composeNewsRepositoryProvider = composeNewsRepositoryProvider;
    this.featureToggleRepositoryCoProvider = featureToggleRepositoryCoProvider;
    this.composeNewsUseCaseProvider = composeNewsUseCaseProvider;
    this.uploadCoverImageInteractorDelegateProvider = uploadCoverImageInteractorDelegateProvider;
    this.uploadsInteractorDelegateProvider = uploadsInteractorDelegateProvider;
    this.loadRecipientUseCaseProvider = loadRecipientUseCaseProvider;
    this.loadMessageUseCaseProvider = loadMessageUseCaseProvider;
    this.loggerProvider = loggerProvider;
    this.sharedStorageUtilsProvider = sharedStorageUtilsProvider;
    this.networkRepositoryProvider = networkRepositoryProvider;
    this.userRepositoryProvider = userRepositoryProvider;
    this.ioDispatcherProvider = ioDispatcherProvider;
  }

  @Override
  public ComposeNewsInteractor get() {
    // Each call reads all thirteen providers, left to right as Java evaluates arguments and in the
    // order of the constructor parameters. It then builds a new ComposeNewsInteractor, and nothing
    // is cached here, so two calls give two separate interactors.
    return newInstance(loadDefaultRecipientUseCaseProvider.get(), composeNewsRepositoryProvider.get(), featureToggleRepositoryCoProvider.get(), composeNewsUseCaseProvider.get(), uploadCoverImageInteractorDelegateProvider.get(), uploadsInteractorDelegateProvider.get(), loadRecipientUseCaseProvider.get(), loadMessageUseCaseProvider.get(), loggerProvider.get(), sharedStorageUtilsProvider.get(), networkRepositoryProvider.get(), userRepositoryProvider.get(), ioDispatcherProvider.get());
  }

  /**
   * Static entry point that wraps the thirteen providers in field order. Every parameter has a
   * different provider type, so a misordered call fails to compile rather than crossing
   * dependencies.
   */
  public static ComposeNewsInteractor_Factory create(
      Provider<LoadDefaultRecipientUseCase> loadDefaultRecipientUseCaseProvider,
      Provider<ComposeNewsRepository> composeNewsRepositoryProvider,
      Provider<FeatureToggleRepositoryCo> featureToggleRepositoryCoProvider,
      Provider<ComposeNewsUseCase> composeNewsUseCaseProvider,
      Provider<UploadCoverImageInteractorDelegate> uploadCoverImageInteractorDelegateProvider,
      Provider<UploadsInteractorDelegate> uploadsInteractorDelegateProvider,
      Provider<LoadRecipientUseCase> loadRecipientUseCaseProvider,
      Provider<LoadMessageUseCase> loadMessageUseCaseProvider, Provider<Logger> loggerProvider,
      Provider<SharedStorageUtils> sharedStorageUtilsProvider,
      Provider<NetworkRepositoryCo> networkRepositoryProvider,
      Provider<UserRepository> userRepositoryProvider,
      Provider<CoroutineDispatcher> ioDispatcherProvider) {
    return new ComposeNewsInteractor_Factory(loadDefaultRecipientUseCaseProvider, composeNewsRepositoryProvider, featureToggleRepositoryCoProvider, composeNewsUseCaseProvider, uploadCoverImageInteractorDelegateProvider, uploadsInteractorDelegateProvider, loadRecipientUseCaseProvider, loadMessageUseCaseProvider, loggerProvider, sharedStorageUtilsProvider, networkRepositoryProvider, userRepositoryProvider, ioDispatcherProvider);
  }

  /**
   * Builds the interactor from ready objects without touching any provider. get delegates here, so
   * construction happens in a single place, and other code can call this directly with its own
   * instances.
   */
  public static ComposeNewsInteractor newInstance(
      LoadDefaultRecipientUseCase loadDefaultRecipientUseCase,
      ComposeNewsRepository composeNewsRepository,
      FeatureToggleRepositoryCo featureToggleRepositoryCo, ComposeNewsUseCase composeNewsUseCase,
      UploadCoverImageInteractorDelegate uploadCoverImageInteractorDelegate,
      UploadsInteractorDelegate uploadsInteractorDelegate,
      LoadRecipientUseCase loadRecipientUseCase, LoadMessageUseCase loadMessageUseCase,
      Logger logger, SharedStorageUtils sharedStorageUtils, NetworkRepositoryCo networkRepository,
      UserRepository userRepository, CoroutineDispatcher ioDispatcher) {
    // If a dependency is added to or removed from the ComposeNewsInteractor constructor, several
    // places need the matching change: this call, the parameters of newInstance, get, create, the
    // private constructor and the field list.
    return new ComposeNewsInteractor(loadDefaultRecipientUseCase, composeNewsRepository, featureToggleRepositoryCo, composeNewsUseCase, uploadCoverImageInteractorDelegate, uploadsInteractorDelegate, loadRecipientUseCase, loadMessageUseCase, logger, sharedStorageUtils, networkRepository, userRepository, ioDispatcher);
  }
}
