/*
 * Supplies UploadHeaderBackgroundUseCase objects, each built from a FileRepository that its
 * provider resolves when get() is called.
 */
package com.vallelix.usecase;

import com.vallelix.storage.repository.file.FileRepository;

import dagger.internal.Provider;

@SuppressWarnings({
    "unchecked",
    "rawtypes",
    "KotlinInternal",
    "KotlinInternalInJava",
    "cast"
})
public final class UploadHeaderBackgroundUseCase_Factory implements Provider<UploadHeaderBackgroundUseCase> {
  private final Provider<FileRepository> fileRepositoryProvider;

  public UploadHeaderBackgroundUseCase_Factory(Provider<FileRepository> fileRepositoryProvider) {
    this.fileRepositoryProvider = fileRepositoryProvider;
  }

  @Override
  public UploadHeaderBackgroundUseCase get() {
    // The repository provider is asked on every call, so two use cases share one repository only
    // if that provider returns the same object each time.
    return newInstance(fileRepositoryProvider.get());
  }

  public static UploadHeaderBackgroundUseCase_Factory create(
      Provider<FileRepository> fileRepositoryProvider) {
    return new UploadHeaderBackgroundUseCase_Factory(fileRepositoryProvider);
  }

  public static UploadHeaderBackgroundUseCase newInstance(FileRepository fileRepository) {
    return new UploadHeaderBackgroundUseCase(fileRepository);
  }
}
