/*
 * Supplies GetTermsAndConditionsUseCase objects by resolving one NetworkRepository provider and
 * passing it to the use case constructor through newInstance().
 */
package com.vallelix.feature.legaldocuments.usecase;

import com.vallelix.storage.repository.network.NetworkRepository;

import dagger.internal.Provider;

public final class GetTermsAndConditionsUseCase_Factory implements Provider<GetTermsAndConditionsUseCase> {
  private final Provider<NetworkRepository> repositoryProvider;

  private GetTermsAndConditionsUseCase_Factory(Provider<NetworkRepository> repositoryProvider) {
    this.repositoryProvider = repositoryProvider;
  }

  @Override
  public GetTermsAndConditionsUseCase get() {
    // Returns a new use case on every call. Whether the repository is shared between those use
    // cases depends on the provider passed to create().
    return newInstance(repositoryProvider.get());
  }

  public static GetTermsAndConditionsUseCase_Factory create(
      Provider<NetworkRepository> repositoryProvider) {
    return new GetTermsAndConditionsUseCase_Factory(repositoryProvider);
  }

  public static GetTermsAndConditionsUseCase newInstance(NetworkRepository repository) {
    return new GetTermsAndConditionsUseCase(repository);
  }
}
