/*
 * Builds JourneyCenterInteractor objects from a UserRepository provider and a NetworkRepositoryCo
 * provider. Each get() reads both and passes them through newInstance to the constructor.
 */
package com.vallelix.feature.journeys.center;

import com.vallelix.storage.repository.UserRepository;
import com.vallelix.storage.repository.network.NetworkRepositoryCo;

import dagger.internal.Provider;

public final class JourneyCenterInteractor_Factory implements Provider<JourneyCenterInteractor> {
  private final Provider<UserRepository> userRepositoryProvider;

  private final Provider<NetworkRepositoryCo> networkRepositoryRxProvider;

  private JourneyCenterInteractor_Factory(Provider<UserRepository> userRepositoryProvider,
      Provider<NetworkRepositoryCo> networkRepositoryRxProvider) {
    this.userRepositoryProvider = userRepositoryProvider;
    this.networkRepositoryRxProvider = networkRepositoryRxProvider;
  }

  @Override
  public JourneyCenterInteractor get() {
    // The user repository is requested before the network repository, matching the constructor's
    // parameter order; the two types differ, so a mix-up fails to compile.
    return newInstance(userRepositoryProvider.get(), networkRepositoryRxProvider.get());
  }

  public static JourneyCenterInteractor_Factory create(
      Provider<UserRepository> userRepositoryProvider,
      Provider<NetworkRepositoryCo> networkRepositoryRxProvider) {
    return new JourneyCenterInteractor_Factory(userRepositoryProvider, networkRepositoryRxProvider);
  }

  /**
   * Static construction path for callers already holding both repositories; it takes them in the
   * same order get() supplies them.
   */
  public static JourneyCenterInteractor newInstance(UserRepository userRepository,
      NetworkRepositoryCo networkRepositoryRx) {
    return new JourneyCenterInteractor(userRepository, networkRepositoryRx);
  }
}
