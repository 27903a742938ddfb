/*
 * Produces GetActiveUserUseCaseRx instances whose only dependency is a GetUserUseCase; each get()
 * resolves that provider and constructs a new use case through newInstance.
 */
package com.vallelix.usecase;

import dagger.internal.Provider;

public final class GetActiveUserUseCaseRx_Factory implements Provider<GetActiveUserUseCaseRx> {
  /**
   * Typed on GetUserUseCase, whereas GetActiveUserUseCaseCo_Factory takes GetUserUseCaseCo, so
   * each factory needs its own binding.
   */
  private final Provider<GetUserUseCase> getUserUseCaseProvider;

  private GetActiveUserUseCaseRx_Factory(Provider<GetUserUseCase> getUserUseCaseProvider) {
    this.getUserUseCaseProvider = getUserUseCaseProvider;
  }

  @Override
  public GetActiveUserUseCaseRx get() {
    return newInstance(getUserUseCaseProvider.get());
  }

  public static GetActiveUserUseCaseRx_Factory create(
      Provider<GetUserUseCase> getUserUseCaseProvider) {
    return new GetActiveUserUseCaseRx_Factory(getUserUseCaseProvider);
  }

  public static GetActiveUserUseCaseRx newInstance(GetUserUseCase getUserUseCase) {
    return new GetActiveUserUseCaseRx(getUserUseCase);
  }
}
