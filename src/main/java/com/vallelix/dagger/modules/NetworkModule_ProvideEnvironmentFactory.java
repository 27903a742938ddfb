/*
 * Turns an EnvironmentRepository into the Environment value that the auth and file service
 * factories take as input. It does this by calling the module's provideEnvironment with the
 * repository fetched from its provider.
 */
package com.vallelix.dagger.modules;

import com.vallelix.Environment;
import com.vallelix.EnvironmentRepository;

import dagger.internal.Preconditions;
import dagger.internal.Provider;

@SuppressWarnings({
    "unchecked",
    "rawtypes"
})
public final class NetworkModule_ProvideEnvironmentFactory implements Provider<Environment> {
  private final NetworkModule module;

  private final Provider<EnvironmentRepository> environmentRepositoryProvider;

  private NetworkModule_ProvideEnvironmentFactory(NetworkModule module,
      Provider<EnvironmentRepository> environmentRepositoryProvider) {
    this.module = module;
    this.environmentRepositoryProvider = environmentRepositoryProvider;
  }

  @Override
  public Environment get() {
    // The repository is looked up at each call, and the module is asked again every time get()
    // runs.
    return provideEnvironment(module, environmentRepositoryProvider.get());
  }

  public static NetworkModule_ProvideEnvironmentFactory create(NetworkModule module,
      Provider<EnvironmentRepository> environmentRepositoryProvider) {
    return new NetworkModule_ProvideEnvironmentFactory(module, environmentRepositoryProvider);
  }

  public static Environment provideEnvironment(NetworkModule module,
      EnvironmentRepository environmentRepository) {
    // Null from the module raises NullPointerException.
    return Preconditions.checkNotNullFromProvides(module.provideEnvironment(environmentRepository));
  }
}
