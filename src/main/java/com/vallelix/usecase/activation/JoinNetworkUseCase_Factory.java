/*
 * Supplies JoinNetworkUseCase instances: create wraps an ActivationService provider, and each get
 * resolves that provider and builds a new use case through newInstance.
 */
package com.vallelix.usecase.activation;

import com.vallelix.api.webservice.ActivationService;

import dagger.internal.Provider;

public final class JoinNetworkUseCase_Factory implements Provider<JoinNetworkUseCase> {
  private final Provider<ActivationService> activationServiceProvider;

  private JoinNetworkUseCase_Factory(Provider<ActivationService> activationServiceProvider) {
    this.activationServiceProvider = activationServiceProvider;
  }

  @Override
  public JoinNetworkUseCase get() {
    return newInstance(activationServiceProvider.get());
  }

  public static JoinNetworkUseCase_Factory create(
      Provider<ActivationService> activationServiceProvider) {
    return new JoinNetworkUseCase_Factory(activationServiceProvider);
  }

  /**
   * Static path that bypasses the provider and builds the use case from an ActivationService
   * already in hand, the same step get takes after resolving one.
   */
  public static JoinNetworkUseCase newInstance(ActivationService activationService) {
    return new JoinNetworkUseCase(activationService);
  }
}
