/*
 * Builds FileService, as the auth factory does, straight from an OkHttpClient, a Gson and an
 * Environment instead of from a Retrofit. Each of the three is taken from its provider when get()
 * runs and handed, with the module, to provideFileService; a null result is rejected.
 */
package com.vallelix.dagger.modules;

import com.google.gson.Gson;
import com.vallelix.Environment;
import com.vallelix.api.webservice.FileService;

import dagger.internal.Preconditions;
import dagger.internal.Provider;

import okhttp3.OkHttpClient;

@SuppressWarnings({
    "unchecked",
    "rawtypes"
})
public final class NetworkModule_ProvideFileServiceFactory implements Provider<FileService> {
  private final NetworkModule module;

  private final Provider<OkHttpClient> clientProvider;

  // Stored as providers, so none of the three inputs is resolved until get() is called.
  private final Provider<Gson> gsonProvider;

  private final Provider<Environment> environmentProvider;

  private NetworkModule_ProvideFileServiceFactory(NetworkModule module,
      Provider<OkHttpClient> clientProvider, Provider<Gson> gsonProvider,
      Provider<Environment> environmentProvider) {
    this.module = module;
    this.clientProvider = clientProvider;
    this.gsonProvider = gsonProvider;
    this.environmentProvider = environmentProvider;
  }

  @Override
  public FileService get() {
    // Resolution order is client, Gson, Environment, left to right.
    return provideFileService(module, clientProvider.get(), gsonProvider.get(), environmentProvider.get());
  }

  public static NetworkModule_ProvideFileServiceFactory create(NetworkModule module,
      Provider<OkHttpClient> clientProvider, Provider<Gson> gsonProvider,
      Provider<Environment> environmentProvider) {
    return new NetworkModule_ProvideFileServiceFactory(module, clientProvider, gsonProvider, environmentProvider);
  }

  public static FileService provideFileService(NetworkModule module, OkHttpClient client, Gson gson,
      Environment environment) {
    // Throws NullPointerException if the module returns null.
    return Preconditions.checkNotNullFromProvides(module.provideFileService(client, gson, environment));
  }
}
