/*
 * Provides FilesGroupListViewModel instances from an interactor provider, a group UI mappers
 * provider and a logger provider. Each get resolves the three providers in order and calls
 * newInstance, returning a new view model every time. create wraps the providers because the
 * constructor is private.
 */
package com.vallelix.feature.files.groups.list;

import com.vallelix.util.Logger;
import com.vallelix.util.mapper.GroupUiMappers;

import dagger.internal.Provider;

public final class FilesGroupListViewModel_Factory implements Provider<FilesGroupListViewModel> {
  private final Provider<FilesGroupListInteractor> interactorProvider;

  private final Provider<GroupUiMappers> groupUiMappersProvider;

  private final Provider<Logger> loggerProvider;

  private FilesGroupListViewModel_Factory(Provider<FilesGroupListInteractor> interactorProvider,
      Provider<GroupUiMappers> groupUiMappersProvider, Provider<Logger> loggerProvider) {
    this.interactorProvider = interactorProvider;
    this.groupUiMappersProvider = groupUiMappersProvider;
    this.loggerProvider = loggerProvider;
  }

  @Override
  public FilesGroupListViewModel get() {
    // Nothing is cached, so repeated calls yield distinct view models even when the providers
    // return the same dependency objects.
    return newInstance(interactorProvider.get(), groupUiMappersProvider.get(), loggerProvider.get());
  }

  public static FilesGroupListViewModel_Factory create(
      Provider<FilesGroupListInteractor> interactorProvider,
      Provider<GroupUiMappers> groupUiMappersProvider, Provider<Logger> loggerProvider) {
    return new FilesGroupListViewModel_Factory(interactorProvider, groupUiMappersProvider, loggerProvider);
  }

  /**
   * Bypasses the providers entirely.
   */
  public static FilesGroupListViewModel newInstance(FilesGroupListInteractor interactor,
      GroupUiMappers groupUiMappers, Logger logger) {
    return new FilesGroupListViewModel(interactor, groupUiMappers, logger);
  }
}
