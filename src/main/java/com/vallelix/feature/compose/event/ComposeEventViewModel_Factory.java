/*
 * Produces ComposeEventViewModel objects by resolving four providers (interactor, logger, cover
 * image delegate implementation and mappers) each time get is called and handing the values to
 * newInstance. create only stores the providers, so nothing is built until get runs.
 */
package com.vallelix.feature.compose.event;

import com.vallelix.ui.models.mappers.CommonMappers;
import com.vallelix.util.Logger;
import com.vallelix.viewmodel.delegates.composer.UploadCoverImageViewModelDelegate;

import dagger.internal.Provider;

public final class ComposeEventViewModel_Factory implements Provider {
  private final Provider<ComposeEventInteractor> interactorProvider;

  private final Provider<Logger> loggerProvider;

  /**
   * Requests the concrete Impl class of the upload cover image delegate, so the view model
   * constructor receives that implementation type.
   */
  private final Provider<UploadCoverImageViewModelDelegate.Impl> uploadCoverImageViewModelDelegateProvider;

  private final Provider<CommonMappers> commonMappersProvider;

  private ComposeEventViewModel_Factory(Provider<ComposeEventInteractor> interactorProvider,
      Provider<Logger> loggerProvider,
      Provider<UploadCoverImageViewModelDelegate.Impl> uploadCoverImageViewModelDelegateProvider,
      Provider<CommonMappers> commonMappersProvider) {
    this.interactorProvider = interactorProvider;
    this.loggerProvider = loggerProvider;
    this.uploadCoverImageViewModelDelegateProvider = uploadCoverImageViewModelDelegateProvider;
    this.commonMappersProvider = commonMappersProvider;
  }

  @Override
  public ComposeEventViewModel get() {
    // Each call asks all four providers again in declaration order and returns a fresh view model,
    // so any reuse across calls has to come from the providers, not from this factory.
    return newInstance(interactorProvider.get(), loggerProvider.get(), uploadCoverImageViewModelDelegateProvider.get(), commonMappersProvider.get());
  }

  public static ComposeEventViewModel_Factory create(
      Provider<ComposeEventInteractor> interactorProvider, Provider<Logger> loggerProvider,
      Provider<UploadCoverImageViewModelDelegate.Impl> uploadCoverImageViewModelDelegateProvider,
      Provider<CommonMappers> commonMappersProvider) {
    return new ComposeEventViewModel_Factory(interactorProvider, loggerProvider, uploadCoverImageViewModelDelegateProvider, commonMappersProvider);
  }

  public static ComposeEventViewModel newInstance(ComposeEventInteractor interactor, Logger logger,
      UploadCoverImageViewModelDelegate.Impl uploadCoverImageViewModelDelegate,
      CommonMappers commonMappers) {
    // Usable without providers; no argument is checked, so nulls pass straight to the view model
    // constructor.
    return new ComposeEventViewModel(interactor, logger, uploadCoverImageViewModelDelegate, commonMappers);
  }
}
