/*
 * Builds RolesInteractor objects for Dagger by reading the GetRolesUseCase provider on each get()
 * and handing the value to the constructor through newInstance.
 */
package com.vallelix.feature.integrations.role;

import dagger.internal.Provider;

public final class RolesInteractor_Factory implements Provider<RolesInteractor> {
  private final Provider<GetRolesUseCase> getRolesUseCaseProvider;

  private RolesInteractor_Factory(Provider<GetRolesUseCase> getRolesUseCaseProvider) {
    this.getRolesUseCaseProvider = getRolesUseCaseProvider;
  }

  @Override
  public RolesInteractor get() {
    return newInstance(getRolesUseCaseProvider.get());
  }

  public static RolesInteractor_Factory create(
      Provider<GetRolesUseCase> getRolesUseCaseProvider) {
    return new RolesInteractor_Factory(getRolesUseCaseProvider);
  }

  /**
   * Static path usable with an already built use case; get() routes through it, so both paths
   * construct the interactor the same way.
   */
  public static RolesInteractor newInstance(GetRolesUseCase getRolesUseCase) {
    return new RolesInteractor(getRolesUseCase);
  }
}
