/*
 * Supplies GetWhoAmIUseCase instances for Dagger. get resolves the UserService provider on each
 * call, and newInstance passes the service to the constructor, returning a new use case every
 * time.
 */
package com.vallelix.usecase;

import com.vallelix.api.webservice.UserService;

import dagger.internal.Provider;

public final class GetWhoAmIUseCase_Factory implements Provider<GetWhoAmIUseCase> {
  private final Provider<UserService> userServiceProvider;

  private GetWhoAmIUseCase_Factory(Provider<UserService> userServiceProvider) {
    this.userServiceProvider = userServiceProvider;
  }

  @Override
  public GetWhoAmIUseCase get() {
    return newInstance(userServiceProvider.get());
  }

  /**
   * The constructor is private, so this is the only way to obtain this factory.
   */
  public static GetWhoAmIUseCase_Factory create(Provider<UserService> userServiceProvider) {
    return new GetWhoAmIUseCase_Factory(userServiceProvider);
  }

  public static GetWhoAmIUseCase newInstance(UserService userService) {
    return new GetWhoAmIUseCase(userService);
  }
}
