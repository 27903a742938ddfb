/*
 * Builds an EmailConfirmationUseCase on request: get takes a UserService from the stored provider
 * and passes it to newInstance, so each call returns a new use case object.
 */
package com.vallelix.usecase.activation;

import com.vallelix.api.webservice.UserService;

import dagger.internal.Provider;

public final class EmailConfirmationUseCase_Factory implements Provider<EmailConfirmationUseCase> {
  private final Provider<UserService> userServiceProvider;

  private EmailConfirmationUseCase_Factory(Provider<UserService> userServiceProvider) {
    this.userServiceProvider = userServiceProvider;
  }

  @Override
  public EmailConfirmationUseCase get() {
    // The UserService is fetched again on every call, so how far instances share it depends on
    // that provider's own scoping.
    return newInstance(userServiceProvider.get());
  }

  public static EmailConfirmationUseCase_Factory create(Provider<UserService> userServiceProvider) {
    return new EmailConfirmationUseCase_Factory(userServiceProvider);
  }

  public static EmailConfirmationUseCase newInstance(UserService userService) {
    return new EmailConfirmationUseCase(userService);
  }
}
