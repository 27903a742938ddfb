/*
 * Supplies GetPrivacyStatementUseCase objects by resolving one NetworkRepository provider and
 * passing it to the use case constructor through newInstance().
 */
package com.vallelix.feature.legaldocuments.usecase;

import com.vallelix.storage.repository.network.NetworkRepository;

import dagger.internal.Provider;

public final class GetPrivacyStatementUseCase_Factory implements Provider<GetPrivacyStatementUseCase> {
  private final Provider<NetworkRepository> repositoryProvider;

  private GetPrivacyStatementUseCase_Factory(Provider<NetworkRepository> repositoryProvider) {
    this.repositoryProvider = repositoryProvider;
  }

  @Override
  public GetPrivacyStatementUseCase get() {
    // Returns a new use case on every call. Whether the repository is shared between those use
    // cases depends on the provider passed to create().
    return newInstance(repositoryProvider.get());
  }

  public static GetPrivacyStatementUseCase_Factory create(
      Provider<NetworkRepository> repositoryProvider) {
    return new GetPrivacyStatementUseCase_Factory(repositoryProvider);
  }

  public static GetPrivacyStatementUseCase newInstance(NetworkRepository repository) {
    return new GetPrivacyStatementUseCase(repository);
  }
}
