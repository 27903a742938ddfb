/*
 * Creates GetShareUrlUseCase objects from a single network-repository provider: create stores it,
 * get resolves it, and newInstance passes it to the constructor.
 */
package com.vallelix.usecase.share;

import com.vallelix.storage.repository.network.NetworkRepositoryCo;

import dagger.internal.Provider;

public final class GetShareUrlUseCase_Factory implements Provider<GetShareUrlUseCase> {
  private final Provider<NetworkRepositoryCo> networkRepositoryCoProvider;

  private GetShareUrlUseCase_Factory(Provider<NetworkRepositoryCo> networkRepositoryCoProvider) {
    this.networkRepositoryCoProvider = networkRepositoryCoProvider;
  }

  @Override
  public GetShareUrlUseCase get() {
    // One provider lookup per call, and a new use case each time.
    return newInstance(networkRepositoryCoProvider.get());
  }

  public static GetShareUrlUseCase_Factory create(
      Provider<NetworkRepositoryCo> networkRepositoryCoProvider) {
    return new GetShareUrlUseCase_Factory(networkRepositoryCoProvider);
  }

  public static GetShareUrlUseCase newInstance(NetworkRepositoryCo networkRepositoryCo) {
    return new GetShareUrlUseCase(networkRepositoryCo);
  }
}
