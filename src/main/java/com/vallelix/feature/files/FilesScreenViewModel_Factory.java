/*
 * Supplies FilesScreenViewModel instances to Dagger from providers for the screen interactor, the
 * group UI mappers, the files UI mapper and a logger. get resolves all four providers on every
 * call, in argument order, and hands the results to newInstance, so no view model is cached here.
 * The constructor is private, so create is the only way to obtain the factory.
 */
package com.vallelix.feature.files;

import com.vallelix.feature.files.list.FilesUiMapper;
import com.vallelix.util.Logger;
import com.vallelix.util.mapper.GroupUiMappers;

import dagger.internal.Provider;

public final class FilesScreenViewModel_Factory implements Provider<FilesScreenViewModel> {
  private final Provider<FilesScreenInteractor> interactorProvider;

  private final Provider<GroupUiMappers> groupUiMappersProvider;

  private final Provider<FilesUiMapper> filesUiMapperProvider;

  private final Provider<Logger> loggerProvider;

  private FilesScreenViewModel_Factory(Provider<FilesScreenInteractor> interactorProvider,
      Provider<GroupUiMappers> groupUiMappersProvider,
      Provider<FilesUiMapper> filesUiMapperProvider, Provider<Logger> loggerProvider) {
    this.interactorProvider = interactorProvider;
    this.groupUiMappersProvider = groupUiMappersProvider;
    this.filesUiMapperProvider = filesUiMapperProvider;
    this.loggerProvider = loggerProvider;
  }

  @Override
  public FilesScreenViewModel get() {
    // Returns a new view model on each call; whether the four dependencies are shared across calls
    // depends only on how the supplied providers behave.
    return newInstance(interactorProvider.get(), groupUiMappersProvider.get(), filesUiMapperProvider.get(), loggerProvider.get());
  }

  public static FilesScreenViewModel_Factory create(
      Provider<FilesScreenInteractor> interactorProvider,
      Provider<GroupUiMappers> groupUiMappersProvider,
      Provider<FilesUiMapper> filesUiMapperProvider, Provider<Logger> loggerProvider) {
    return new FilesScreenViewModel_Factory(interactorProvider, groupUiMappersProvider, filesUiMapperProvider, loggerProvider);
  }

  /**
   * Calls the constructor directly, for when the dependencies are already resolved.
   */
  public static FilesScreenViewModel newInstance(FilesScreenInteractor interactor,
      GroupUiMappers groupUiMappers, FilesUiMapper filesUiMapper, Logger logger) {
    return new FilesScreenViewModel(interactor, groupUiMappers, filesUiMapper, logger);
  }
}
