/*
 * Builds AttachmentsInteractorDelegate objects from a SharedStorageUtils provider and a
 * DownloadFileUseCaseCo provider: create() captures the providers, and get() asks each for a value
 * and passes both to newInstance, which runs the constructor.
 */
package com.vallelix.viewmodel.delegates.attachments;

import com.vallelix.usecase.DownloadFileUseCaseCo;
import com.vallelix.util.SharedStorageUtils;

import dagger.internal.Provider;

public final class AttachmentsInteractorDelegate_Factory implements Provider<AttachmentsInteractorDelegate> {
  private final Provider<SharedStorageUtils> sharedStorageUtilsProvider;

  private final Provider<DownloadFileUseCaseCo> downloadFileUseCaseProvider;

  private AttachmentsInteractorDelegate_Factory(
      Provider<SharedStorageUtils> sharedStorageUtilsProvider,
      Provider<DownloadFileUseCaseCo> downloadFileUseCaseProvider) {
    this.sharedStorageUtilsProvider = sharedStorageUtilsProvider;
    this.downloadFileUseCaseProvider = downloadFileUseCaseProvider;
  }

  @Override
  public AttachmentsInteractorDelegate get() {
    // Each call builds a new delegate; the shared-storage utilities are requested before the
    // download use case, following Java's left-to-right argument order.
    return newInstance(sharedStorageUtilsProvider.get(), downloadFileUseCaseProvider.get());
  }

  public static AttachmentsInteractorDelegate_Factory create(
      Provider<SharedStorageUtils> sharedStorageUtilsProvider,
      Provider<DownloadFileUseCaseCo> downloadFileUseCaseProvider) {
    return new AttachmentsInteractorDelegate_Factory(sharedStorageUtilsProvider, downloadFileUseCaseProvider);
  }

  /**
   * Usable without any provider, for example to construct the delegate directly with chosen
   * dependencies.
   */
  public static AttachmentsInteractorDelegate newInstance(SharedStorageUtils sharedStorageUtils,
      DownloadFileUseCaseCo downloadFileUseCase) {
    return new AttachmentsInteractorDelegate(sharedStorageUtils, downloadFileUseCase);
  }
}
