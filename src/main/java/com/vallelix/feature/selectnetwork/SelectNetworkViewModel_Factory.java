/*
 * Builds SelectNetworkViewModel objects from a provider of the interactor and a provider of the
 * logger, creating a new view model through newInstance on each get().
 */
package com.vallelix.feature.selectnetwork;

import com.vallelix.util.Logger;

import dagger.internal.Provider;

public final class SelectNetworkViewModel_Factory implements Provider<SelectNetworkViewModel> {
  private final Provider<SelectNetworkInteractor> selectNetworkInteractorProvider;

  private final Provider<Logger> loggerProvider;

  private SelectNetworkViewModel_Factory(
      Provider<SelectNetworkInteractor> selectNetworkInteractorProvider,
      Provider<Logger> loggerProvider) {
    this.selectNetworkInteractorProvider = selectNetworkInteractorProvider;
    this.loggerProvider = loggerProvider;
  }

  @Override
  public SelectNetworkViewModel get() {
    return newInstance(selectNetworkInteractorProvider.get(), loggerProvider.get());
  }

  public static SelectNetworkViewModel_Factory create(
      Provider<SelectNetworkInteractor> selectNetworkInteractorProvider,
      Provider<Logger> loggerProvider) {
    return new SelectNetworkViewModel_Factory(selectNetworkInteractorProvider, loggerProvider);
  }

  public static SelectNetworkViewModel newInstance(
      SelectNetworkInteractor selectNetworkInteractor, Logger logger) {
    return new SelectNetworkViewModel(selectNetworkInteractor, logger);
  }
}
