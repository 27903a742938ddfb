/*
 * Creates FilesListViewModel instances from providers for the list interactor, the files UI mapper
 * and a logger. get resolves the three providers on every call and hands them to newInstance,
 * which calls the constructor. The constructor is private, so factories come only from create.
 */
package com.vallelix.feature.files.list;

import com.vallelix.util.Logger;

import dagger.internal.Provider;

public final class FilesListViewModel_Factory implements Provider<FilesListViewModel> {
  private final Provider<FilesListInteractor> interactorProvider;

  private final Provider<FilesUiMapper> filesUiMapperProvider;

  private final Provider<Logger> loggerProvider;

  private FilesListViewModel_Factory(Provider<FilesListInteractor> interactorProvider,
      Provider<FilesUiMapper> filesUiMapperProvider, Provider<Logger> loggerProvider) {
    this.interactorProvider = interactorProvider;
    this.filesUiMapperProvider = filesUiMapperProvider;
    this.loggerProvider = loggerProvider;
  }

  @Override
  public FilesListViewModel get() {
    // The arguments follow the FilesListViewModel constructor's order: interactor, mapper, logger.
    return newInstance(interactorProvider.get(), filesUiMapperProvider.get(), loggerProvider.get());
  }

  public static FilesListViewModel_Factory create(
      Provider<FilesListInteractor> interactorProvider,
      Provider<FilesUiMapper> filesUiMapperProvider, Provider<Logger> loggerProvider) {
    return new FilesListViewModel_Factory(interactorProvider, filesUiMapperProvider, loggerProvider);
  }

  public static FilesListViewModel newInstance(FilesListInteractor interactor,
      FilesUiMapper filesUiMapper, Logger logger) {
    return new FilesListViewModel(interactor, filesUiMapper, logger);
  }
}
