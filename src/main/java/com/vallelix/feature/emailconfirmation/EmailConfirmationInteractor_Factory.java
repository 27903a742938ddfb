/*
 * Builds EmailConfirmationInteractor objects from four providers: a service, a logger, and two use
 * cases for profile updates and email confirmation. create keeps the providers, get draws one
 * value from each in order, and newInstance calls the constructor, so each get yields a new
 * interactor.
 */
package com.vallelix.feature.emailconfirmation;

import com.vallelix.api.webservice.VallelixServiceCo;
import com.vallelix.usecase.UpdateUserProfileUseCase;
import com.vallelix.usecase.activation.EmailConfirmationUseCase;
import com.vallelix.util.Logger;

import dagger.internal.Provider;

public final class EmailConfirmationInteractor_Factory implements Provider {
  private final Provider vallelixServiceProvider;

  private final Provider loggerProvider;

  private final Provider updateUserProfileUseCaseProvider;

  private final Provider emailConfirmationUseCaseProvider;

  private EmailConfirmationInteractor_Factory(Provider vallelixServiceProvider,
      Provider loggerProvider, Provider updateUserProfileUseCaseProvider,
      Provider emailConfirmationUseCaseProvider) {
    this.vallelixServiceProvider = vallelixServiceProvider;
    this.loggerProvider = loggerProvider;
    this.updateUserProfileUseCaseProvider = updateUserProfileUseCaseProvider;
    this.emailConfirmationUseCaseProvider = emailConfirmationUseCaseProvider;
  }

  @Override
  public EmailConfirmationInteractor get() {
    // Each raw provider value is cast to its parameter type here, so a provider bound to the wrong
    // type is caught only at this point, with ClassCastException. A provider that throws stops the
    // later ones from being asked.
    return newInstance((VallelixServiceCo) vallelixServiceProvider.get(), (Logger) loggerProvider.get(), (UpdateUserProfileUseCase) updateUserProfileUseCaseProvider.get(), (EmailConfirmationUseCase) emailConfirmationUseCaseProvider.get());
  }

  public static EmailConfirmationInteractor_Factory create(Provider vallelixServiceProvider,
      Provider loggerProvider, Provider updateUserProfileUseCaseProvider,
      Provider emailConfirmationUseCaseProvider) {
    return new EmailConfirmationInteractor_Factory(vallelixServiceProvider, loggerProvider, updateUserProfileUseCaseProvider, emailConfirmationUseCaseProvider);
  }

  /**
   * Takes the dependencies directly, for callers that need no providers. The argument order must
   * match the constructor's.
   */
  public static EmailConfirmationInteractor newInstance(VallelixServiceCo vallelixService,
      Logger logger, UpdateUserProfileUseCase updateUserProfileUseCase,
      EmailConfirmationUseCase emailConfirmationUseCase) {
    return new EmailConfirmationInteractor(vallelixService, logger, updateUserProfileUseCase, emailConfirmationUseCase);
  }
}
