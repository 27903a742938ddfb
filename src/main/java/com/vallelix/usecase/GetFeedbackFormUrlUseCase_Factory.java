/*
 * Produces GetFeedbackFormUrlUseCase objects from a NetworkRepositoryRx, a NetworkRepositoryCo and
 * a user repository. create stores the three providers, and each get() resolves all of them in
 * that order and passes them to newInstance, which calls the constructor.
 */
package com.vallelix.usecase;

import com.vallelix.storage.repository.UserRepository;
import com.vallelix.storage.repository.network.NetworkRepositoryCo;
import com.vallelix.storage.repository.network.NetworkRepositoryRx;

import dagger.internal.Provider;

public final class GetFeedbackFormUrlUseCase_Factory implements Provider<GetFeedbackFormUrlUseCase> {
  /**
   * The Rx and Co network repository providers are both injected, and both are resolved on every
   * get(), so both bindings must exist for construction to succeed.
   */
  private final Provider<NetworkRepositoryRx> networkRepositoryRxProvider;

  private final Provider<NetworkRepositoryCo> networkRepositoryCoProvider;

  private final Provider<UserRepository> userRepositoryProvider;

  private GetFeedbackFormUrlUseCase_Factory(Provider<NetworkRepositoryRx> networkRepositoryRxProvider,
      Provider<NetworkRepositoryCo> networkRepositoryCoProvider,
      Provider<UserRepository> userRepositoryProvider) {
    this.networkRepositoryRxProvider = networkRepositoryRxProvider;
    this.networkRepositoryCoProvider = networkRepositoryCoProvider;
    this.userRepositoryProvider = userRepositoryProvider;
  }

  @Override
  public GetFeedbackFormUrlUseCase get() {
    // The three providers are queried left to right, Rx repository first and user repository last;
    // if one throws, the later ones are skipped and no use case is built.
    return newInstance(networkRepositoryRxProvider.get(), networkRepositoryCoProvider.get(), userRepositoryProvider.get());
  }

  public static GetFeedbackFormUrlUseCase_Factory create(
      Provider<NetworkRepositoryRx> networkRepositoryRxProvider,
      Provider<NetworkRepositoryCo> networkRepositoryCoProvider,
      Provider<UserRepository> userRepositoryProvider) {
    return new GetFeedbackFormUrlUseCase_Factory(networkRepositoryRxProvider, networkRepositoryCoProvider, userRepositoryProvider);
  }

  /**
   * Direct construction path for callers that already hold both network repositories and the user
   * repository.
   */
  public static GetFeedbackFormUrlUseCase newInstance(NetworkRepositoryRx networkRepositoryRx,
      NetworkRepositoryCo networkRepositoryCo, UserRepository userRepository) {
    return new GetFeedbackFormUrlUseCase(networkRepositoryRx, networkRepositoryCo, userRepository);
  }
}
