/*
 * Supplies GetRolesUseCase instances to the Dagger graph. create wraps two providers, and each
 * get() pulls one value from each provider. It passes them, service first, to newInstance, which
 * calls the constructor. newInstance is static, so a caller that already holds both values can
 * build the use case without a factory.
 */
package com.vallelix.feature.integrations.role;

import com.vallelix.api.webservice.VallelixServiceCo;
import com.vallelix.storage.repository.network.NetworkRepositoryCo;

import dagger.internal.Provider;

public final class GetRolesUseCase_Factory implements Provider<GetRolesUseCase> {
  private final Provider<VallelixServiceCo> serviceProvider;

  private final Provider<NetworkRepositoryCo> networkRepositoryProvider;

  private GetRolesUseCase_Factory(Provider<VallelixServiceCo> serviceProvider,
      Provider<NetworkRepositoryCo> networkRepositoryProvider) {
    this.serviceProvider = serviceProvider;
    this.networkRepositoryProvider = networkRepositoryProvider;
  }

  @Override
  public GetRolesUseCase get() {
    // Providers are read on every call, not when the factory is built, so the provider's own
    // scoping decides whether instances are shared between calls.
    return newInstance(serviceProvider.get(), networkRepositoryProvider.get());
  }

  public static GetRolesUseCase_Factory create(Provider<VallelixServiceCo> serviceProvider,
      Provider<NetworkRepositoryCo> networkRepositoryProvider) {
    return new GetRolesUseCase_Factory(serviceProvider, networkRepositoryProvider);
  }

  public static GetRolesUseCase newInstance(VallelixServiceCo service,
      NetworkRepositoryCo networkRepository) {
    return new GetRolesUseCase(service, networkRepository);
  }
}
