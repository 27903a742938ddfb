/*
 * Wraps a FileService provider so that CloneAttachmentUseCase can be built on demand: get()
 * resolves the service at call time and hands it to newInstance(), which constructs a new use case
 * on every call; create() is needed because the constructor is private.
 */
package com.vallelix.usecase.uploader;

import com.vallelix.api.webservice.FileService;

import dagger.internal.Provider;

public final class CloneAttachmentUseCase_Factory implements Provider<CloneAttachmentUseCase> {
  private final Provider<FileService> fileServiceProvider;

  private CloneAttachmentUseCase_Factory(Provider<FileService> fileServiceProvider) {
    this.fileServiceProvider = fileServiceProvider;
  }

  @Override
  public CloneAttachmentUseCase get() {
    return newInstance(fileServiceProvider.get());
  }

  public static CloneAttachmentUseCase_Factory create(
      Provider<FileService> fileServiceProvider) {
    return new CloneAttachmentUseCase_Factory(fileServiceProvider);
  }

  public static CloneAttachmentUseCase newInstance(FileService fileService) {
    return new CloneAttachmentUseCase(fileService);
  }
}
