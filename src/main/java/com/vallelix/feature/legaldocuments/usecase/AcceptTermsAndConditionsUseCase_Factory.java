/*
 * Supplies AcceptTermsAndConditionsUseCase objects: get() resolves the single NetworkRepository
 * provider and passes the result to newInstance(), which calls the constructor.
 */
package com.vallelix.feature.legaldocuments.usecase;

import com.vallelix.storage.repository.network.NetworkRepository;

import dagger.internal.Provider;

public final class AcceptTermsAndConditionsUseCase_Factory implements Provider<AcceptTermsAndConditionsUseCase> {
  private final Provider<NetworkRepository> repositoryProvider;

  private AcceptTermsAndConditionsUseCase_Factory(
      Provider<NetworkRepository> repositoryProvider) {
    this.repositoryProvider = repositoryProvider;
  }

  @Override
  public AcceptTermsAndConditionsUseCase get() {
    // A new use case is created on every call, and the repository is fetched from its provider
    // each time.
    return newInstance(repositoryProvider.get());
  }

  public static AcceptTermsAndConditionsUseCase_Factory create(
      Provider<NetworkRepository> repositoryProvider) {
    return new AcceptTermsAndConditionsUseCase_Factory(repositoryProvider);
  }

  /**
   * Builds the use case directly from a repository that is already in hand, with no checks.
   */
  public static AcceptTermsAndConditionsUseCase newInstance(NetworkRepository repository) {
    return new AcceptTermsAndConditionsUseCase(repository);
  }
}
