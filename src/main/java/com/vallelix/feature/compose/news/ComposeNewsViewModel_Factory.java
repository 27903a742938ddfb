/*
 * Creates ComposeNewsViewModel instances for Dagger from six providers: the news interactor, two
 * view-model delegates, two mappers and a logger. create stores the providers. get reads each one
 * once per call and forwards the results to newInstance, which runs the view-model constructor.
 * ComposeNewsInteractor_Factory has the right type to feed the interactor provider. When it does,
 * each view model request also builds a new interactor with all of its own dependencies.
 */
package com.vallelix.feature.compose.news;

import com.vallelix.feature.uploads.UploadsViewModelDelegate;
import com.vallelix.ui.models.mappers.AttachmentUiMappers;
import com.vallelix.ui.models.mappers.CommonMappers;
import com.vallelix.util.Logger;
import com.vallelix.viewmodel.delegates.composer.UploadCoverImageViewModelDelegate;

import dagger.internal.Provider;

public final class ComposeNewsViewModel_Factory implements Provider<ComposeNewsViewModel> {
  private final Provider<ComposeNewsInteractor> composeNewsInteractorProvider;

  /**
   * Typed on the nested Impl class rather than on UploadCoverImageViewModelDelegate itself, so the
   * binding behind this provider must supply exactly that type. The same holds for the uploads
   * delegate below.
   */
  private final Provider<UploadCoverImageViewModelDelegate.Impl> uploadCoverImageViewModelDelegateProvider;

  private final Provider<UploadsViewModelDelegate.Impl> uploadsViewModelDelegateProvider;

  private final Provider<AttachmentUiMappers> attachmentUiMappersProvider;

  private final Provider<Logger> loggerProvider;

  private final Provider<CommonMappers> commonMappersProvider;

  private ComposeNewsViewModel_Factory(
      Provider<ComposeNewsInteractor> composeNewsInteractorProvider,
      Provider<UploadCoverImageViewModelDelegate.Impl> uploadCoverImageViewModelDelegateProvider,
      Provider<UploadsViewModelDelegate.Impl> uploadsViewModelDelegateProvider,
      Provider<AttachmentUiMappers> attachmentUiMappersProvider, Provider<Logger> loggerProvider,
      Provider<CommonMappers> commonMappersProvider) {
    this.composeNewsInteractorProvider = composeNewsInteractorProvider;
    this.uploadCoverImageViewModelDelegateProvider = uploadCoverImageViewModelDelegateProvider;
    this.uploadsViewModelDelegateProvider = uploadsViewModelDelegateProvider;
    this.attachmentUiMappersProvider = attachmentUiMappersProvider;
    this.loggerProvider = loggerProvider;
    this.commonMappersProvider = commonMappersProvider;
  }

  @Override
  public ComposeNewsViewModel get() {
    // Six provider reads per call, in constructor order. Each call ends in a new
    // ComposeNewsViewModel, so this class never keeps one view model across calls.
    return newInstance(composeNewsInteractorProvider.get(), uploadCoverImageViewModelDelegateProvider.get(), uploadsViewModelDelegateProvider.get(), attachmentUiMappersProvider.get(), loggerProvider.get(), commonMappersProvider.get());
  }

  public static ComposeNewsViewModel_Factory create(
      Provider<ComposeNewsInteractor> composeNewsInteractorProvider,
      Provider<UploadCoverImageViewModelDelegate.Impl> uploadCoverImageViewModelDelegateProvider,
      Provider<UploadsViewModelDelegate.Impl> uploadsViewModelDelegateProvider,
      Provider<AttachmentUiMappers> attachmentUiMappersProvider, Provider<Logger> loggerProvider,
      Provider<CommonMappers> commonMappersProvider) {
    return new ComposeNewsViewModel_Factory(composeNewsInteractorProvider, uploadCoverImageViewModelDelegateProvider, uploadsViewModelDelegateProvider, attachmentUiMappersProvider, loggerProvider, commonMappersProvider);
  }

  /**
   * Direct construction path that get also uses. Its parameter order must mirror the
   * ComposeNewsViewModel constructor, and any change there has to be repeated here, in get, in
   * create and in the fields.
   */
  public static ComposeNewsViewModel newInstance(ComposeNewsInteractor composeNewsInteractor,
      UploadCoverImageViewModelDelegate.Impl uploadCoverImageViewModelDelegate,
      UploadsViewModelDelegate.Impl uploadsViewModelDelegate,
      AttachmentUiMappers attachmentUiMappers, Logger logger, CommonMappers commonMappers) {
    return new ComposeNewsViewModel(composeNewsInteractor, uploadCoverImageViewModelDelegate, uploadsViewModelDelegate, attachmentUiMappers, logger, commonMappers);
  }
}
