/*
 * Supplies CoverImageInteractor objects by resolving four dependencies (an upload use case, a
 * shared storage helper, a file helper and an I/O coroutine dispatcher) from their providers at
 * each get() call and passing them to the constructor. create wraps the providers into a factory,
 * and newInstance is the plain constructor call that get() delegates to, usable when the values
 * already exist.
 */
package com.vallelix.feature.header;

import com.vallelix.usecase.UploadHeaderBackgroundUseCase;
import com.vallelix.util.FileHelper;
import com.vallelix.util.SharedStorageUtils;

import dagger.internal.Provider;

import kotlinx.coroutines.CoroutineDispatcher;

@SuppressWarnings({
    "unchecked",
    "rawtypes",
    "KotlinInternal",
    "KotlinInternalInJava",
    "cast"
})
public final class CoverImageInteractor_Factory implements Provider<CoverImageInteractor> {
  private final Provider<UploadHeaderBackgroundUseCase> uploadHeaderBackgroundUseCaseProvider;

  private final Provider<SharedStorageUtils> sharedStorageUtilsProvider;

  private final Provider<FileHelper> fileHelperProvider;

  // Whatever CoroutineDispatcher this provider returns is used as is, so a test can supply its own
  // dispatcher through this provider.
  private final Provider<CoroutineDispatcher> ioDispatcherProvider;

  public CoverImageInteractor_Factory(
      Provider<UploadHeaderBackgroundUseCase> uploadHeaderBackgroundUseCaseProvider,
      Provider<SharedStorageUtils> sharedStorageUtilsProvider,
      Provider<FileHelper> fileHelperProvider,
      Provider<CoroutineDispatcher> ioDispatcherProvider) {
    this.uploadHeaderBackgroundUseCaseProvider = uploadHeaderBackgroundUseCaseProvider;
    this.sharedStorageUtilsProvider = sharedStorageUtilsProvider;
    this.fileHelperProvider = fileHelperProvider;
    this.ioDispatcherProvider = ioDispatcherProvider;
  }

  @Override
  public CoverImageInteractor get() {
    // Every call asks all four providers again and builds a new interactor; nothing is cached
    // here, so whether the dependencies are shared depends only on what each provider returns.
    return newInstance(uploadHeaderBackgroundUseCaseProvider.get(), sharedStorageUtilsProvider.get(), fileHelperProvider.get(), ioDispatcherProvider.get());
  }

  public static CoverImageInteractor_Factory create(
      Provider<UploadHeaderBackgroundUseCase> uploadHeaderBackgroundUseCaseProvider,
      Provider<SharedStorageUtils> sharedStorageUtilsProvider,
      Provider<FileHelper> fileHelperProvider,
      Provider<CoroutineDispatcher> ioDispatcherProvider) {
    return new CoverImageInteractor_Factory(uploadHeaderBackgroundUseCaseProvider, sharedStorageUtilsProvider, fileHelperProvider, ioDispatcherProvider);
  }

  public static CoverImageInteractor newInstance(
      UploadHeaderBackgroundUseCase uploadHeaderBackgroundUseCase,
      SharedStorageUtils sharedStorageUtils, FileHelper fileHelper,
      CoroutineDispatcher ioDispatcher) {
    return new CoverImageInteractor(uploadHeaderBackgroundUseCase, sharedStorageUtils, fileHelper, ioDispatcher);
  }
}
