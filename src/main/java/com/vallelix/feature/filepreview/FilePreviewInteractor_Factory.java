/*
 * Supplies FilePreviewInteractor objects through Dagger's Provider interface from two providers,
 * DownloadFileUseCaseCo and the file helper. Each get() reads both providers in constructor order
 * and hands the values to newInstance, which calls the constructor directly. The private
 * constructor leaves create as the only way to build the factory.
 */
package com.vallelix.feature.filepreview;

import com.vallelix.usecase.DownloadFileUseCaseCo;
import com.vallelix.util.FileHelper;

import dagger.internal.Provider;

@SuppressWarnings({
    "unchecked",
    "rawtypes",
    "KotlinInternal",
    "KotlinInternalInJava"
})
public final class FilePreviewInteractor_Factory implements Provider<FilePreviewInteractor> {
  private final Provider<DownloadFileUseCaseCo> downloadFileUseCaseProvider;

  private final Provider<FileHelper> fileHelperProvider;

  private FilePreviewInteractor_Factory(Provider<DownloadFileUseCaseCo> downloadFileUseCaseProvider,
      Provider<FileHelper> fileHelperProvider) {
    this.downloadFileUseCaseProvider = downloadFileUseCaseProvider;
    this.fileHelperProvider = fileHelperProvider;
  }

  @Override
  public FilePreviewInteractor get() {
    // If either provider throws here, the whole get() fails and no interactor is built.
    return newInstance(downloadFileUseCaseProvider.get(), fileHelperProvider.get());
  }

  public static FilePreviewInteractor_Factory create(
      Provider<DownloadFileUseCaseCo> downloadFileUseCaseProvider,
      Provider<FileHelper> fileHelperProvider) {
    return new FilePreviewInteractor_Factory(downloadFileUseCaseProvider, fileHelperProvider);
  }

  public static FilePreviewInteractor newInstance(DownloadFileUseCaseCo downloadFileUseCase,
      FileHelper fileHelper) {
    return new FilePreviewInteractor(downloadFileUseCase, fileHelper);
  }
}
