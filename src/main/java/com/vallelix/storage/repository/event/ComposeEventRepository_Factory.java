/*
 * Dagger Provider that returns a new ComposeEventRepository from each get(). It fetches the
 * NetworkRepositoryCo from the wrapped provider on every call, so no repository instance is kept.
 * Factories can only be obtained through create() because the constructor is private.
 * newInstance() builds the repository from a NetworkRepositoryCo directly.
 */
package com.vallelix.storage.repository.event;

import com.vallelix.storage.repository.network.NetworkRepositoryCo;

import dagger.internal.Provider;

public final class ComposeEventRepository_Factory implements Provider<ComposeEventRepository> {
  private final Provider<NetworkRepositoryCo> networkRepositoryCoProvider;

  private ComposeEventRepository_Factory(
      Provider<NetworkRepositoryCo> networkRepositoryCoProvider) {
    this.networkRepositoryCoProvider = networkRepositoryCoProvider;
  }

  @Override
  public ComposeEventRepository get() {
    return newInstance(networkRepositoryCoProvider.get());
  }

  public static ComposeEventRepository_Factory create(
      Provider<NetworkRepositoryCo> networkRepositoryCoProvider) {
    return new ComposeEventRepository_Factory(networkRepositoryCoProvider);
  }

  public static ComposeEventRepository newInstance(NetworkRepositoryCo networkRepositoryCo) {
    return new ComposeEventRepository(networkRepositoryCo);
  }
}
