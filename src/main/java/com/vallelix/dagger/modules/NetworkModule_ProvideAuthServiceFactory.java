/*
 * Builds an AuthService from three inputs rather than from a Retrofit: an OkHttpClient, a Gson and
 * an Environment. Each is fetched from its own provider at every get() call and passed to the
 * module's provideAuthService, and the result is checked to be non-null before it is returned.
 */
package com.vallelix.dagger.modules;

import com.google.gson.Gson;
import com.vallelix.Environment;
import com.vallelix.api.webservice.AuthService;

import dagger.internal.Preconditions;
import dagger.internal.Provider;

import okhttp3.OkHttpClient;

@SuppressWarnings({
    "unchecked",
    "rawtypes"
})
public final class NetworkModule_ProvideAuthServiceFactory implements Provider<AuthService> {
  private final NetworkModule module;

  // Providers, not values, are stored, so the client, Gson and Environment are resolved only when
  // get() runs.
  private final Provider<OkHttpClient> clientProvider;

  private final Provider<Gson> gsonProvider;

  private final Provider<Environment> environmentProvider;

  private NetworkModule_ProvideAuthServiceFactory(NetworkModule module,
      Provider<OkHttpClient> clientProvider, Provider<Gson> gsonProvider,
      Provider<Environment> environmentProvider) {
    this.module = module;
    this.clientProvider = clientProvider;
    this.gsonProvider = gsonProvider;
    this.environmentProvider = environmentProvider;
  }

  @Override
  public AuthService get() {
    // Arguments are resolved left to right: client, then Gson, then Environment.
    return provideAuthService(module, clientProvider.get(), gsonProvider.get(), environmentProvider.get());
  }

  public static NetworkModule_ProvideAuthServiceFactory create(NetworkModule module,
      Provider<OkHttpClient> clientProvider, Provider<Gson> gsonProvider,
      Provider<Environment> environmentProvider) {
    return new NetworkModule_ProvideAuthServiceFactory(module, clientProvider, gsonProvider, environmentProvider);
  }

  public static AuthService provideAuthService(NetworkModule module, OkHttpClient client, Gson gson,
      Environment environment) {
    return Preconditions.checkNotNullFromProvides(module.provideAuthService(client, gson, environment));
  }
}
