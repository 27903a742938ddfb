/*
 * Produces GetActiveUserUseCaseCo instances whose only dependency is a GetUserUseCaseCo; each
 * get() resolves that provider and constructs a new use case through newInstance.
 */
package com.vallelix.usecase;

import dagger.internal.Provider;

public final class GetActiveUserUseCaseCo_Factory implements Provider<GetActiveUserUseCaseCo> {
  /**
   * Typed on GetUserUseCaseCo, whereas GetActiveUserUseCaseRx_Factory takes GetUserUseCase, so
   * each factory needs its own binding.
   */
  private final Provider<GetUserUseCaseCo> getUserUseCaseProvider;

  private GetActiveUserUseCaseCo_Factory(Provider<GetUserUseCaseCo> getUserUseCaseProvider) {
    this.getUserUseCaseProvider = getUserUseCaseProvider;
  }

  @Override
  public GetActiveUserUseCaseCo get() {
    return newInstance(getUserUseCaseProvider.get());
  }

  public static GetActiveUserUseCaseCo_Factory create(
      Provider<GetUserUseCaseCo> getUserUseCaseProvider) {
    return new GetActiveUserUseCaseCo_Factory(getUserUseCaseProvider);
  }

  public static GetActiveUserUseCaseCo newInstance(GetUserUseCaseCo getUserUseCase) {
    return new GetActiveUserUseCaseCo(getUserUseCase);
  }
}
