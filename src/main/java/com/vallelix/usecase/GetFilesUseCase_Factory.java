/*
 * Builds GetFilesUseCase instances for Dagger from three providers: a FilesService, a
 * FilesRepository and a Logger. create wraps the providers in a factory. get resolves all three on
 * each call and hands them to newInstance, which calls the constructor. newInstance can also be
 * called directly with dependencies the caller already holds.
 */
package com.vallelix.usecase;

import com.vallelix.api.webservice.FilesService;
import com.vallelix.storage.repository.FilesRepository;
import com.vallelix.util.Logger;

import dagger.internal.Provider;

/**
 * get never caches, so each call builds a new GetFilesUseCase. Whether its dependencies are shared
 * between calls depends on what the injected providers return.
 */
public final class GetFilesUseCase_Factory implements Provider<GetFilesUseCase> {
  private final Provider<FilesService> apiProvider;

  private final Provider<FilesRepository> filesRepositoryProvider;

  private final Provider<Logger> loggerProvider;

  private GetFilesUseCase_Factory(Provider<FilesService> apiProvider,
      Provider<FilesRepository> filesRepositoryProvider, Provider<Logger> loggerProvider) {
    this.apiProvider = apiProvider;
    this.filesRepositoryProvider = filesRepositoryProvider;
    this.loggerProvider = loggerProvider;
  }

  @Override
  public GetFilesUseCase get() {
    return newInstance(apiProvider.get(), filesRepositoryProvider.get(), loggerProvider.get());
  }

  public static GetFilesUseCase_Factory create(Provider<FilesService> apiProvider,
      Provider<FilesRepository> filesRepositoryProvider, Provider<Logger> loggerProvider) {
    return new GetFilesUseCase_Factory(apiProvider, filesRepositoryProvider, loggerProvider);
  }

  public static GetFilesUseCase newInstance(FilesService api, FilesRepository filesRepository,
      Logger logger) {
    return new GetFilesUseCase(api, filesRepository, logger);
  }
}
