/*
 * Creates HomeInteractor objects for Dagger from three providers: a
 * GetNavigationFromUrlAndDownloadFileUseCaseCo use case, a NetworkRepositoryCo and a Logger.
 * create wraps the providers in a factory. Each get() resolves them and passes the results to
 * newInstance, which calls the HomeInteractor constructor.
 */
package com.vallelix.feature.home;

import com.vallelix.storage.repository.network.NetworkRepositoryCo;
import com.vallelix.usecase.GetNavigationFromUrlAndDownloadFileUseCaseCo;
import com.vallelix.util.Logger;

import dagger.internal.Provider;

public final class HomeInteractor_Factory implements Provider {
  private final Provider<GetNavigationFromUrlAndDownloadFileUseCaseCo> getNavigationFromUrlAndDownloadFileUseCaseCoProvider;

  private final Provider<NetworkRepositoryCo> networkRepositoryCoProvider;

  private final Provider<Logger> loggerProvider;

  private HomeInteractor_Factory(
      Provider<GetNavigationFromUrlAndDownloadFileUseCaseCo> getNavigationFromUrlAndDownloadFileUseCaseCoProvider,
      Provider<NetworkRepositoryCo> networkRepositoryCoProvider, Provider<Logger> loggerProvider) {
    this.getNavigationFromUrlAndDownloadFileUseCaseCoProvider = getNavigationFromUrlAndDownloadFileUseCaseCoProvider;
    this.networkRepositoryCoProvider = networkRepositoryCoProvider;
    this.loggerProvider = loggerProvider;
  }

  @Override
  public HomeInteractor get() {
    // Resolution follows the argument list: the navigation use case, then the network repository,
    // then the logger. A new interactor is built on every call.
    return newInstance(getNavigationFromUrlAndDownloadFileUseCaseCoProvider.get(), networkRepositoryCoProvider.get(), loggerProvider.get());
  }

  public static HomeInteractor_Factory create(
      Provider<GetNavigationFromUrlAndDownloadFileUseCaseCo> getNavigationFromUrlAndDownloadFileUseCaseCoProvider,
      Provider<NetworkRepositoryCo> networkRepositoryCoProvider,
      Provider<Logger> loggerProvider) {
    return new HomeInteractor_Factory(getNavigationFromUrlAndDownloadFileUseCaseCoProvider, networkRepositoryCoProvider, loggerProvider);
  }

  /**
   * Bypasses the providers for callers that already hold the three dependencies; the parameter
   * order must match the HomeInteractor constructor.
   */
  public static HomeInteractor newInstance(
      GetNavigationFromUrlAndDownloadFileUseCaseCo getNavigationFromUrlAndDownloadFileUseCaseCo,
      NetworkRepositoryCo networkRepositoryCo, Logger logger) {
    return new HomeInteractor(getNavigationFromUrlAndDownloadFileUseCaseCo, networkRepositoryCo, logger);
  }
}
