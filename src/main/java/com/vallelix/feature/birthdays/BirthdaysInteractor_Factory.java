/*
 * Dagger provider that builds a BirthdaysInteractor from a NetworkRepositoryCo provider, resolving
 * the repository anew on each get.
 */
package com.vallelix.feature.birthdays;

import com.vallelix.storage.repository.network.NetworkRepositoryCo;

import dagger.internal.Provider;

public final class BirthdaysInteractor_Factory implements Provider {
  private final Provider<NetworkRepositoryCo> networkRepositoryCoProvider;

  private BirthdaysInteractor_Factory(
      Provider<NetworkRepositoryCo> networkRepositoryCoProvider) {
    this.networkRepositoryCoProvider = networkRepositoryCoProvider;
  }

  @Override
  public BirthdaysInteractor get() {
    return newInstance(networkRepositoryCoProvider.get());
  }

  public static BirthdaysInteractor_Factory create(
      Provider<NetworkRepositoryCo> networkRepositoryCoProvider) {
    return new BirthdaysInteractor_Factory(networkRepositoryCoProvider);
  }

  /**
   * Direct construction path used by get; callers holding a repository can use it without a
   * provider.
   */
  public static BirthdaysInteractor newInstance(NetworkRepositoryCo networkRepositoryCo) {
    return new BirthdaysInteractor(networkRepositoryCo);
  }
}
