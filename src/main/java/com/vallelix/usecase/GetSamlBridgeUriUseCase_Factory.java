/*
 * Supplies GetSamlBridgeUriUseCase instances for Dagger from a SamlService provider. get resolves
 * the service on every call, and newInstance wraps it in a new use case.
 */
package com.vallelix.usecase;

import com.vallelix.api.webservice.SamlService;

import dagger.internal.Provider;

public final class GetSamlBridgeUriUseCase_Factory implements Provider<GetSamlBridgeUriUseCase> {
  private final Provider<SamlService> samlServiceProvider;

  private GetSamlBridgeUriUseCase_Factory(Provider<SamlService> samlServiceProvider) {
    this.samlServiceProvider = samlServiceProvider;
  }

  @Override
  public GetSamlBridgeUriUseCase get() {
    return newInstance(samlServiceProvider.get());
  }

  public static GetSamlBridgeUriUseCase_Factory create(Provider<SamlService> samlServiceProvider) {
    return new GetSamlBridgeUriUseCase_Factory(samlServiceProvider);
  }

  /**
   * Can be called directly with an existing SamlService, which bypasses the providers entirely.
   */
  public static GetSamlBridgeUriUseCase newInstance(SamlService samlService) {
    return new GetSamlBridgeUriUseCase(samlService);
  }
}
