/*
 * Supplies GetLocalizedGroupUseCase instances for Dagger. Its only dependency is a
 * GetGroupTypesUseCase, which get resolves from its provider on every call before newInstance runs
 * the constructor.
 */
package com.vallelix.usecase;

import dagger.internal.Provider;

public final class GetLocalizedGroupUseCase_Factory implements Provider<GetLocalizedGroupUseCase> {
  private final Provider<GetGroupTypesUseCase> getGroupTypesUseCaseProvider;

  private GetLocalizedGroupUseCase_Factory(
      Provider<GetGroupTypesUseCase> getGroupTypesUseCaseProvider) {
    this.getGroupTypesUseCaseProvider = getGroupTypesUseCaseProvider;
  }

  @Override
  public GetLocalizedGroupUseCase get() {
    // No instance is cached here, so each get yields a new GetLocalizedGroupUseCase. The
    // GetGroupTypesUseCase it receives is whatever the provider returns.
    return newInstance(getGroupTypesUseCaseProvider.get());
  }

  public static GetLocalizedGroupUseCase_Factory create(
      Provider<GetGroupTypesUseCase> getGroupTypesUseCaseProvider) {
    return new GetLocalizedGroupUseCase_Factory(getGroupTypesUseCaseProvider);
  }

  public static GetLocalizedGroupUseCase newInstance(GetGroupTypesUseCase getGroupTypesUseCase) {
    return new GetLocalizedGroupUseCase(getGroupTypesUseCase);
  }
}
