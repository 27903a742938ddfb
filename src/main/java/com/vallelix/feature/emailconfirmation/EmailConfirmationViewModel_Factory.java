/*
 * Creates EmailConfirmationViewModel objects by taking a value from the interactor provider, then
 * from the logger provider, and passing both to the constructor through newInstance. create only
 * stores the two providers.
 */
package com.vallelix.feature.emailconfirmation;

import com.vallelix.util.Logger;

import dagger.internal.Provider;

public final class EmailConfirmationViewModel_Factory implements Provider {
  private final Provider interactorProvider;

  private final Provider loggerProvider;

  private EmailConfirmationViewModel_Factory(Provider interactorProvider,
      Provider loggerProvider) {
    this.interactorProvider = interactorProvider;
    this.loggerProvider = loggerProvider;
  }

  @Override
  public EmailConfirmationViewModel get() {
    // A new view model comes out of each call. Whether the interactor inside it is shared depends
    // on what interactorProvider returns.
    return newInstance((EmailConfirmationInteractor) interactorProvider.get(), (Logger) loggerProvider.get());
  }

  public static EmailConfirmationViewModel_Factory create(Provider interactorProvider,
      Provider loggerProvider) {
    return new EmailConfirmationViewModel_Factory(interactorProvider, loggerProvider);
  }

  public static EmailConfirmationViewModel newInstance(EmailConfirmationInteractor interactor,
      Logger logger) {
    return new EmailConfirmationViewModel(interactor, logger);
  }
}
