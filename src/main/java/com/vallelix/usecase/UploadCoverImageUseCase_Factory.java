/*
 * Supplies UploadCoverImageUseCase objects built from a single FileRepository provider.
 */
package com.vallelix.usecase;

import com.vallelix.storage.repository.file.FileRepository;

import dagger.internal.Provider;

public final class UploadCoverImageUseCase_Factory implements Provider<UploadCoverImageUseCase> {
  private final Provider<FileRepository> fileRepositoryProvider;

  private UploadCoverImageUseCase_Factory(Provider<FileRepository> fileRepositoryProvider) {
    this.fileRepositoryProvider = fileRepositoryProvider;
  }

  /**
   * Resolves the file repository each time and wraps it in a new use case.
   */
  @Override
  public UploadCoverImageUseCase get() {
    return newInstance(fileRepositoryProvider.get());
  }

  /**
   * Takes the provider rather than a repository, deferring its resolution until get is called.
   */
  public static UploadCoverImageUseCase_Factory create(
      Provider<FileRepository> fileRepositoryProvider) {
    return new UploadCoverImageUseCase_Factory(fileRepositoryProvider);
  }

  public static UploadCoverImageUseCase newInstance(FileRepository fileRepository) {
    return new UploadCoverImageUseCase(fileRepository);
  }
}
