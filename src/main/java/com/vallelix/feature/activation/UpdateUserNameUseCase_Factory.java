/*
 * Supplies UpdateUserNameUseCase objects built around a UserService. create stores the single
 * provider, and every get() reads it. The value goes through newInstance into the use case
 * constructor, so each get() yields a new use case object.
 */
package com.vallelix.feature.activation;

import com.vallelix.api.webservice.UserService;

import dagger.internal.Provider;

public final class UpdateUserNameUseCase_Factory implements Provider<UpdateUserNameUseCase> {
  private final Provider<UserService> userServiceProvider;

  private UpdateUserNameUseCase_Factory(Provider<UserService> userServiceProvider) {
    this.userServiceProvider = userServiceProvider;
  }

  @Override
  public UpdateUserNameUseCase get() {
    return newInstance(userServiceProvider.get());
  }

  public static UpdateUserNameUseCase_Factory create(Provider<UserService> userServiceProvider) {
    return new UpdateUserNameUseCase_Factory(userServiceProvider);
  }

  public static UpdateUserNameUseCase newInstance(UserService userService) {
    return new UpdateUserNameUseCase(userService);
  }
}
