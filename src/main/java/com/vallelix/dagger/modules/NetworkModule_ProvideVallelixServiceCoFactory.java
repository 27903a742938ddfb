/*
 * Builds a VallelixServiceCo for the dependency graph by pairing the NetworkModule with providers
 * for an OkHttpClient, a Gson and an Environment. get() pulls the three in that order and passes
 * them to the static provideVallelixServiceCo, which delegates to the module and turns a null
 * result into an exception. The private constructor leaves create as the only way to obtain a
 * factory.
 */
package com.vallelix.dagger.modules;

import com.google.gson.Gson;
import com.vallelix.Environment;
import com.vallelix.api.webservice.VallelixServiceCo;

import dagger.internal.Preconditions;
import dagger.internal.Provider;

import okhttp3.OkHttpClient;

/**
 * Supplies a VallelixServiceCo from the client, Gson and Environment, not from the Retrofit
 * binding. All three are resolved again on each get(), and no service is held between calls.
 */
public final class NetworkModule_ProvideVallelixServiceCoFactory implements Provider<VallelixServiceCo> {
  private final NetworkModule module;

  private final Provider<OkHttpClient> clientProvider;

  private final Provider<Gson> gsonProvider;

  private final Provider<Environment> environmentProvider;

  private NetworkModule_ProvideVallelixServiceCoFactory(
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
  public VallelixServiceCo get() {
    // If any provider throws, the module is not called and no service is produced; providers later
    // in the argument list are not asked.
    return provideVallelixServiceCo(module, clientProvider.get(), gsonProvider.get(), environmentProvider.get());
  }

  public static NetworkModule_ProvideVallelixServiceCoFactory create(NetworkModule module,
      Provider<OkHttpClient> clientProvider, Provider<Gson> gsonProvider,
      Provider<Environment> environmentProvider) {
    return new NetworkModule_ProvideVallelixServiceCoFactory(module, clientProvider, gsonProvider, environmentProvider);
  }

  public static VallelixServiceCo provideVallelixServiceCo(NetworkModule instance,
      OkHttpClient client, Gson gson, Environment environment) {
    return Preconditions.checkNotNullFromProvides(instance.provideVallelixServiceCo(client, gson, environment));
  }
}
