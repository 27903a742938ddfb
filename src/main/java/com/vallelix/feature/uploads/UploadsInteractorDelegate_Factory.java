/*
 * Builds UploadsInteractorDelegate instances for the Dagger graph out of ten separately supplied
 * dependencies, among them the upload start and cancel use cases, the upload repository, three
 * compose repositories and a coroutine dispatcher. The static create method wraps the providers in
 * a factory, and each call to get then resolves all ten providers and hands the results to the
 * delegate's constructor. The static newInstance method builds the delegate from instances the
 * caller already holds, without going through any provider.
 */
package com.vallelix.feature.uploads;

import com.vallelix.feature.tasks.compose.ComposeTaskRepository;
import com.vallelix.storage.repository.ComposeRepository;
import com.vallelix.storage.repository.news.ComposeNewsRepository;
import com.vallelix.usecase.kvi.AnalyticsWrapper;
import com.vallelix.usecase.uploader.CancelUploadUseCaseCo;
import com.vallelix.usecase.uploader.StartUploadUseCaseCo;
import com.vallelix.usecase.uploader.UploadRepository;
import com.vallelix.util.FileHelper;
import com.vallelix.util.SharedStorageUtils;

import dagger.internal.Provider;

import kotlinx.coroutines.CoroutineDispatcher;

/**
 * Implements the raw Provider type, so callers that go through the Provider interface see get as
 * returning Object unless they cast.
 */
public final class UploadsInteractorDelegate_Factory implements Provider {
  private final Provider<StartUploadUseCaseCo> startUploadUseCaseProvider;

  private final Provider<UploadRepository> uploadRepositoryProvider;

  private final Provider<CancelUploadUseCaseCo> cancelUploadUseCaseProvider;

  private final Provider<AnalyticsWrapper> analyticsWrapperProvider;

  private final Provider<FileHelper> fileHelperProvider;

  private final Provider<ComposeRepository> composeRepositoryProvider;

  private final Provider<ComposeNewsRepository> composeNewsRepositoryProvider;

  private final Provider<ComposeTaskRepository> composeTaskRepositoryProvider;

  private final Provider<SharedStorageUtils> sharedStorageUtilsProvider;

  /**
   * Holds the dispatcher that get passes unchanged as the delegate's last constructor argument.
   */
  private final Provider<CoroutineDispatcher> ioDispatcherProvider;

  /**
   * Private, so create is the only way to obtain a factory. The constructor only stores the
   * providers and resolves none of them, so an error inside a provider shows up on the first get
   * call, not here.
   */
  private UploadsInteractorDelegate_Factory(
      Provider<StartUploadUseCaseCo> startUploadUseCaseProvider,
      Provider<UploadRepository> uploadRepositoryProvider,
      Provider<CancelUploadUseCaseCo> cancelUploadUseCaseProvider,
      Provider<AnalyticsWrapper> analyticsWrapperProvider, Provider<FileHelper> fileHelperProvider,
      Provider<ComposeRepository> composeRepositoryProvider,
      Provider<ComposeNewsRepository> composeNewsRepositoryProvider,
      Provider<ComposeTaskRepository> composeTaskRepositoryProvider,
      Provider<SharedStorageUtils> sharedStorageUtilsProvider,
      Provider<CoroutineDispatcher> ioDispatcherProvider) {
    this.startUploadUseCaseProvider = startUploadUseCaseProvider;
    this.uploadRepositoryProvider = uploadRepositoryProvider;
    this.cancelUploadUseCaseProvider = cancelUploadUseCaseProvider;
    this.analyticsWrapperProvider = analyticsWrapperProvider;
    this.fileHelperProvider = fileHelperProvider;
    this.composeRepositoryProvider = composeRepositoryProvider;
    this.composeNewsRepositoryProvider = composeNewsRepositoryProvider;
    this.composeTaskRepositoryProvider = composeTaskRepositoryProvider;
    this.sharedStorageUtilsProvider = sharedStorageUtilsProvider;
    this.ioDispatcherProvider = ioDispatcherProvider;
  }

  /**
   * Each call builds a new delegate with new, so a second get never returns the first object. Java
   * evaluates the arguments left to right, so the providers are resolved once each in parameter
   * order. If one throws, the providers after it are never asked and no delegate is built. Whether
   * two delegates share a repository depends on the scope of the supplied providers.
   */
  @Override
  public UploadsInteractorDelegate get() {
    return new UploadsInteractorDelegate(startUploadUseCaseProvider.get(), uploadRepositoryProvider.get(), cancelUploadUseCaseProvider.get(), analyticsWrapperProvider.get(), fileHelperProvider.get(), composeRepositoryProvider.get(), composeNewsRepositoryProvider.get(), composeTaskRepositoryProvider.get(), sharedStorageUtilsProvider.get(), ioDispatcherProvider.get());
  }

  /**
   * Takes the providers in the same order as the constructor and get. Swapping two of them would
   * not compile here because every parameter has a different type.
   */
  public static UploadsInteractorDelegate_Factory create(
      Provider<StartUploadUseCaseCo> startUploadUseCaseProvider,
      Provider<UploadRepository> uploadRepositoryProvider,
      Provider<CancelUploadUseCaseCo> cancelUploadUseCaseProvider,
      Provider<AnalyticsWrapper> analyticsWrapperProvider, Provider<FileHelper> fileHelperProvider,
      Provider<ComposeRepository> composeRepositoryProvider,
      Provider<ComposeNewsRepository> composeNewsRepositoryProvider,
      Provider<ComposeTaskRepository> composeTaskRepositoryProvider,
      Provider<SharedStorageUtils> sharedStorageUtilsProvider,
      Provider<CoroutineDispatcher> ioDispatcherProvider) {
    return new UploadsInteractorDelegate_Factory(startUploadUseCaseProvider, uploadRepositoryProvider, cancelUploadUseCaseProvider, analyticsWrapperProvider, fileHelperProvider, composeRepositoryProvider, composeNewsRepositoryProvider, composeTaskRepositoryProvider, sharedStorageUtilsProvider, ioDispatcherProvider);
  }

  /**
   * Takes plain dependency instances rather than providers, in the same order as the delegate's
   * constructor. This lets tests or hand-written wiring build a delegate directly.
   */
  public static UploadsInteractorDelegate newInstance(StartUploadUseCaseCo startUploadUseCase,
      UploadRepository uploadRepository, CancelUploadUseCaseCo cancelUploadUseCase,
      AnalyticsWrapper analyticsWrapper, FileHelper fileHelper,
      ComposeRepository composeRepository, ComposeNewsRepository composeNewsRepository,
      ComposeTaskRepository composeTaskRepository, SharedStorageUtils sharedStorageUtils,
      CoroutineDispatcher ioDispatcher) {
    return new UploadsInteractorDelegate(startUploadUseCase, uploadRepository, cancelUploadUseCase, analyticsWrapper, fileHelper, composeRepository, composeNewsRepository, composeTaskRepository, sharedStorageUtils, ioDispatcher);
  }
}
