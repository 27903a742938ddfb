/*
 * Supplies GetLegalNoticeUseCase objects by resolving one NetworkRepository provider and passing
 * the result to the use case constructor through newInstance().
 */
package com.vallelix.feature.legaldocuments.usecase;

import com.vallelix.storage.repository.network.NetworkRepository;

import dagger.internal.Provider;

public final class GetLegalNoticeUseCase_Factory implements Provider<GetLegalNoticeUseCase> {
  private final Provider<NetworkRepository> repositoryProvider;

  private GetLegalNoticeUseCase_Factory(Provider<NetworkRepository> repositoryProvider) {
    this.repositoryProvider = repositoryProvider;
  }

  @Override
  public GetLegalNoticeUseCase get() {
    // Each call creates a new use case, and the repository provider is queried again every time.
    return newInstance(repositoryProvider.get());
  }

  public static GetLegalNoticeUseCase_Factory create(
      Provider<NetworkRepository> repositoryProvider) {
    return new GetLegalNoticeUseCase_Factory(repositoryProvider);
  }

  public static GetLegalNoticeUseCase newInstance(NetworkRepository repository) {
    return new GetLegalNoticeUseCase(repository);
  }
}
