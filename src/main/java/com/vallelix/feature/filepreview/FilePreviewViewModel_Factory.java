/*
 * Supplies FilePreviewViewModel objects through Dagger's Provider interface from one
 * FilePreviewInteractor provider. Each get() reads that provider and passes the interactor to
 * newInstance, which calls the constructor. The constructor is private, so create is the only way
 * to build the factory.
 */
package com.vallelix.feature.filepreview;

import dagger.internal.Provider;

@SuppressWarnings({
    "unchecked",
    "rawtypes",
    "KotlinInternal",
    "KotlinInternalInJava"
})
public final class FilePreviewViewModel_Factory implements Provider<FilePreviewViewModel> {
  private final Provider<FilePreviewInteractor> interactorProvider;

  private FilePreviewViewModel_Factory(Provider<FilePreviewInteractor> interactorProvider) {
    this.interactorProvider = interactorProvider;
  }

  @Override
  public FilePreviewViewModel get() {
    return newInstance(interactorProvider.get());
  }

  public static FilePreviewViewModel_Factory create(
      Provider<FilePreviewInteractor> interactorProvider) {
    return new FilePreviewViewModel_Factory(interactorProvider);
  }

  public static FilePreviewViewModel newInstance(FilePreviewInteractor interactor) {
    return new FilePreviewViewModel(interactor);
  }
}
