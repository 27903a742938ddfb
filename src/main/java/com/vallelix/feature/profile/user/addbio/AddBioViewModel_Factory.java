/*
 * Creates AddBioViewModel instances from an interactor provider and a logger provider: create
 * stores both, and each get reads them, casts the results and passes them to newInstance, which
 * calls the constructor.
 */
package com.vallelix.feature.profile.user.addbio;

import com.vallelix.util.Logger;

import dagger.internal.Provider;

public final class AddBioViewModel_Factory implements Provider {
  private final Provider interactorProvider;

  private final Provider loggerProvider;

  private AddBioViewModel_Factory(Provider interactorProvider, Provider loggerProvider) {
    this.interactorProvider = interactorProvider;
    this.loggerProvider = loggerProvider;
  }

  @Override
  public AddBioViewModel get() {
    // Both providers are read again on every call.
    return newInstance((AddBioInteractor) interactorProvider.get(), (Logger) loggerProvider.get());
  }

  public static AddBioViewModel_Factory create(Provider interactorProvider,
      Provider loggerProvider) {
    return new AddBioViewModel_Factory(interactorProvider, loggerProvider);
  }

  public static AddBioViewModel newInstance(AddBioInteractor interactor, Logger logger) {
    return new AddBioViewModel(interactor, logger);
  }
}
