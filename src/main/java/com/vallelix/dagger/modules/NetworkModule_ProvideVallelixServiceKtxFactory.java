/*
 * Gives the graph a VallelixServiceKtx by handing the module an OkHttpClient, a kotlinx Json and
 * an Environment. The Json argument has the same type that the ProvideNetworkJson factory in this
 * package yields. get() resolves the client, then the Json, then the Environment, and the static
 * provideVallelixServiceKtx throws on a null result.
 */
package com.vallelix.dagger.modules;

import com.vallelix.Environment;
import com.vallelix.api.webservice.VallelixServiceKtx;

import dagger.internal.Preconditions;
import dagger.internal.Provider;

import kotlinx.serialization.json.Json;

import okhttp3.OkHttpClient;

/**
 * Supplies a VallelixServiceKtx that is given the kotlinx Json binding instead of Gson, along with
 * the client and Environment. Every get() resolves all three and calls the module again.
 */
public final class NetworkModule_ProvideVallelixServiceKtxFactory implements Provider<VallelixServiceKtx> {
  private final NetworkModule module;

  private final Provider<OkHttpClient> clientProvider;

  /**
   * This is the one input that differs from the Gson-based service factories here; its type must
   * match the parameter of the module's provideVallelixServiceKtx.
   */
  private final Provider<Json> jsonProvider;

  private final Provider<Environment> environmentProvider;

  private NetworkModule_ProvideVallelixServiceKtxFactory(
      NetworkModule module,
      Provider<OkHttpClient> clientProvider,
      Provider<Json> jsonProvider,
      Provider<Environment> environmentProvider) {
    this.module = module;
    this.clientProvider = clientProvider;
    this.jsonProvider = jsonProvider;
    this.environmentProvider = environmentProvider;
  }

  @Override
  public VallelixServiceKtx get() {
    return provideVallelixServiceKtx(module, clientProvider.get(), jsonProvider.get(), environmentProvider.get());
  }

  public static NetworkModule_ProvideVallelixServiceKtxFactory create(NetworkModule module,
      Provider<OkHttpClient> clientProvider, Provider<Json> jsonProvider,
      Provider<Environment> environmentProvider) {
    return new NetworkModule_ProvideVallelixServiceKtxFactory(module, clientProvider, jsonProvider, environmentProvider);
  }

  public static VallelixServiceKtx provideVallelixServiceKtx(NetworkModule instance,
      OkHttpClient client, Json json, Environment environment) {
    // Callers that already hold the client, Json and Environment can use this directly; the
    // non-null check on the module's result is the only step added.
    return Preconditions.checkNotNullFromProvides(instance.provideVallelixServiceKtx(client, json, environment));
  }
}
