package com.vallelix.dagger.modules;

import com.google.gson.Gson;
import com.vallelix.Environment;
import com.vallelix.api.webservice.VallelixService;

import dagger.internal.Preconditions;
import dagger.internal.Provider;

import okhttp3.OkHttpClient;

/**
 * Supplies a VallelixService from the client, Gson and Environment, independent of the Retrofit
 * binding. Each get() resolves all three again, and nothing is cached here.
 */
public final class NetworkModule_ProvideVallelixServiceFactory implements Provider<VallelixService> {
  private final NetworkModule module;

  private final Provider<OkHttpClient> clientProvider;

  private final Provider<Gson> gsonProvider;

  private final Provider<Environment> environmentProvider;

  private NetworkModule_ProvideVallelixServiceFactory(
      NetworkModule module,
      Provider<OkHttpClient> clientProvider,
      Provider<Gson> gsonProvider,
      Provider<Environment> environmentProvider) {
    this.module = module;
    this.clientProvider = clientProvider;
    this.gsonProvider = gsonProvider;
    this.environmentProvider = environmentProvider;
  }

  @Override
  public VallelixService get() {
    // Resolved left to right: client, then Gson, then Environment.
    return provideVallelixService(module, clientProvider.get(), gsonProvider.get(), environmentProvider.get());
  }

  public static NetworkModule_ProvideVallelixServiceFactory create(NetworkModule module,
      Provider<OkHttpClient> clientProvider, Provider<Gson> gsonProvider,
      Provider<Environment> environmentProvider) {
    return new NetworkModule_ProvideVallelixServiceFactory(module, clientProvider, gsonProvider, environmentProvider);
  }

  /**
   * Throws if the module returns null, so a null VallelixService is never injected.
   */
  public static VallelixService provideVallelixService(NetworkModule instance, OkHttpClient client,
      Gson gson, Environment environment) {
    return Preconditions.checkNotNullFromProvides(instance.provideVallelixService(client, gson, environment));
  }
}
