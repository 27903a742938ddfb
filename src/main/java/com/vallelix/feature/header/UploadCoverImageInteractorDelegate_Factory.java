/*
 * Assembles UploadCoverImageInteractorDelegate objects for Dagger from four dependencies: an
 * upload cover image use case, shared storage utilities, a file helper and a kotlinx
 * CoroutineDispatcher. The constructor is private, so create is the only way to get a factory, and
 * it only saves the providers. Every get() resolves the four providers and hands the values to
 * newInstance, which calls the delegate constructor in the same order.
 */
package com.vallelix.feature.header;

import com.vallelix.usecase.UploadCoverImageUseCase;
import com.vallelix.util.FileHelper;
import com.vallelix.util.SharedStorageUtils;

import dagger.internal.Provider;

import kotlinx.coroutines.CoroutineDispatcher;

public final class UploadCoverImageInteractorDelegate_Factory implements Provider {
  private final Provider<UploadCoverImageUseCase> uploadCoverImageUseCaseProvider;

  private final Provider<SharedStorageUtils> sharedStorageUtilsProvider;

  private final Provider<FileHelper> fileHelperProvider;

  /**
   * Only the resolved dispatcher reaches the delegate; the provider itself stays in this factory.
   */
  private final Provider<CoroutineDispatcher> ioDispatcherProvider;

  private UploadCoverImageInteractorDelegate_Factory(
      Provider<UploadCoverImageUseCase> uploadCoverImageUseCaseProvider,
      Provider<SharedStorageUtils> sharedStorageUtilsProvider,
      Provider<FileHelper> fileHelperProvider,
      Provider<CoroutineDispatcher> ioDispatcherProvider) {
    this.uploadCoverImageUseCaseProvider = uploadCoverImageUseCaseProvider;
    this.sharedStorageUtilsProvider = sharedStorageUtilsProvider;
    this.fileHelperProvider = fileHelperProvider;
    this.ioDispatcherProvider = ioDispatcherProvider;
  }

  @Override
  public UploadCoverImageInteractorDelegate get() {
    // Arguments are evaluated left to right, so the use case is resolved first and the dispatcher
    // last. If any provider throws, construction stops before the delegate is created.
    return newInstance(uploadCoverImageUseCaseProvider.get(), sharedStorageUtilsProvider.get(), fileHelperProvider.get(), ioDispatcherProvider.get());
  }

  public static UploadCoverImageInteractorDelegate_Factory create(
      Provider<UploadCoverImageUseCase> uploadCoverImageUseCaseProvider,
      Provider<SharedStorageUtils> sharedStorageUtilsProvider,
      Provider<FileHelper> fileHelperProvider,
      Provider<CoroutineDispatcher> ioDispatcherProvider) {
    return new UploadCoverImageInteractorDelegate_Factory(uploadCoverImageUseCaseProvider, sharedStorageUtilsProvider, fileHelperProvider, ioDispatcherProvider);
  }

  /**
   * Static, so callers holding the four values can build a delegate without a factory instance.
   */
  public static UploadCoverImageInteractorDelegate newInstance(
      UploadCoverImageUseCase uploadCoverImageUseCase, SharedStorageUtils sharedStorageUtils,
      FileHelper fileHelper, CoroutineDispatcher ioDispatcher) {
    return new UploadCoverImageInteractorDelegate(uploadCoverImageUseCase, sharedStorageUtils, fileHelper, ioDispatcher);
  }
}
