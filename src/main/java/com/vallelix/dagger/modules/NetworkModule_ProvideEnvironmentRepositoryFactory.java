/*
 * Creates the EnvironmentRepository from Android SharedPreferences: get() fetches the preferences
 * from their provider and passes them to the module's provideEnvironmentRepository, returning the
 * result after a null check. The repository it yields is the input that the Environment factory
 * reads from.
 */
package com.vallelix.dagger.modules;

import android.content.SharedPreferences;

import com.vallelix.EnvironmentRepository;

import dagger.internal.Preconditions;
import dagger.internal.Provider;

@SuppressWarnings({
    "unchecked",
    "rawtypes"
})
public final class NetworkModule_ProvideEnvironmentRepositoryFactory implements Provider<EnvironmentRepository> {
  private final NetworkModule module;

  // Preferences are resolved through a provider only when get() is called, not when the factory is
  // created.
  private final Provider<SharedPreferences> sharedPreferencesProvider;

  private NetworkModule_ProvideEnvironmentRepositoryFactory(NetworkModule module,
      Provider<SharedPreferences> sharedPreferencesProvider) {
    this.module = module;
    this.sharedPreferencesProvider = sharedPreferencesProvider;
  }

  @Override
  public EnvironmentRepository get() {
    return provideEnvironmentRepository(module, sharedPreferencesProvider.get());
  }

  public static NetworkModule_ProvideEnvironmentRepositoryFactory create(NetworkModule module,
      Provider<SharedPreferences> sharedPreferencesProvider) {
    return new NetworkModule_ProvideEnvironmentRepositoryFactory(module, sharedPreferencesProvider);
  }

  public static EnvironmentRepository provideEnvironmentRepository(NetworkModule module,
      SharedPreferences sharedPreferences) {
    // Throws NullPointerException on a null repository.
    return Preconditions.checkNotNullFromProvides(module.provideEnvironmentRepository(sharedPreferences));
  }
}
