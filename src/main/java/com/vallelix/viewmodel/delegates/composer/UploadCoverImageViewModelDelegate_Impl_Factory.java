/*
 * Creates UploadCoverImageViewModelDelegate.Impl instances from FileUtils and Logger providers;
 * create() captures them, get() resolves both, and newInstance calls the Impl constructor with
 * them.
 */
package com.vallelix.viewmodel.delegates.composer;

import com.vallelix.util.FileUtils;
import com.vallelix.util.Logger;

import dagger.internal.Provider;

public final class UploadCoverImageViewModelDelegate_Impl_Factory implements Provider<UploadCoverImageViewModelDelegate.Impl> {
  private final Provider<FileUtils> fileUtilsProvider;

  private final Provider<Logger> loggerProvider;

  /**
   * Private, so instances come only from create(); neither provider is checked for null here.
   */
  private UploadCoverImageViewModelDelegate_Impl_Factory(Provider<FileUtils> fileUtilsProvider,
      Provider<Logger> loggerProvider) {
    this.fileUtilsProvider = fileUtilsProvider;
    this.loggerProvider = loggerProvider;
  }

  @Override
  public UploadCoverImageViewModelDelegate.Impl get() {
    // FileUtils is resolved before Logger, and each call returns a new Impl.
    return newInstance(fileUtilsProvider.get(), loggerProvider.get());
  }

  public static UploadCoverImageViewModelDelegate_Impl_Factory create(
      Provider<FileUtils> fileUtilsProvider, Provider<Logger> loggerProvider) {
    return new UploadCoverImageViewModelDelegate_Impl_Factory(fileUtilsProvider, loggerProvider);
  }

  public static UploadCoverImageViewModelDelegate.Impl newInstance(FileUtils fileUtils,
      Logger logger) {
    return new UploadCoverImageViewModelDelegate.Impl(fileUtils, logger);
  }
}
