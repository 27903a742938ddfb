/*
 * Creates ActivateAccountViewModel instances from a provider of ActivateAccountInteractor and a
 * provider of Logger. create only stores the two providers, so nothing is resolved until get()
 * runs. Each get() asks both providers once, interactor first. It passes the results to
 * newInstance, which calls the view model constructor, so every call returns a newly constructed
 * view model.
 */
package com.vallelix.feature.activation;

import com.vallelix.util.Logger;

import dagger.internal.Provider;

public final class ActivateAccountViewModel_Factory implements Provider<ActivateAccountViewModel> {
  private final Provider<ActivateAccountInteractor> interactorProvider;

  private final Provider<Logger> loggerProvider;

  private ActivateAccountViewModel_Factory(Provider<ActivateAccountInteractor> interactorProvider,
      Provider<Logger> loggerProvider) {
    this.interactorProvider = interactorProvider;
    this.loggerProvider = loggerProvider;
  }

  @Override
  public ActivateAccountViewModel get() {
    return newInstance(interactorProvider.get(), loggerProvider.get());
  }

  public static ActivateAccountViewModel_Factory create(
      Provider<ActivateAccountInteractor> interactorProvider, Provider<Logger> loggerProvider) {
    return new ActivateAccountViewModel_Factory(interactorProvider, loggerProvider);
  }

  public static ActivateAccountViewModel newInstance(ActivateAccountInteractor interactor,
      Logger logger) {
    return new ActivateAccountViewModel(interactor, logger);
  }
}
