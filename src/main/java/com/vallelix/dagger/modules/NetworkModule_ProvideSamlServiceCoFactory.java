/*
 * Supplies a SamlService straight from an OkHttpClient, a Gson and an Environment rather than from
 * the Retrofit binding, so the module builds it from these inputs. get() resolves the client, Gson
 * and Environment in that order and passes them to the static provideSamlServiceCo, which calls
 * the module and throws if it returns null. Nothing is kept between calls.
 */
package com.vallelix.dagger.modules;

import com.google.gson.Gson;
import com.vallelix.Environment;
import com.vallelix.api.webservice.SamlService;

import dagger.internal.Preconditions;
import dagger.internal.Provider;

import okhttp3.OkHttpClient;

public final class NetworkModule_ProvideSamlServiceCoFactory implements Provider<SamlService> {
  private final NetworkModule module;

  private final Provider<OkHttpClient> clientProvider;

  private final Provider<Gson> gsonProvider;

  private final Provider<Environment> environmentProvider;

  private NetworkModule_ProvideSamlServiceCoFactory(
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
  public SamlService get() {
    return provideSamlServiceCo(module, clientProvider.get(), gsonProvider.get(), environmentProvider.get());
  }

  public static NetworkModule_ProvideSamlServiceCoFactory create(NetworkModule module,
      Provider<OkHttpClient> clientProvider, Provider<Gson> gsonProvider,
      Provider<Environment> environmentProvider) {
    return new NetworkModule_ProvideSamlServiceCoFactory(module, clientProvider, gsonProvider, environmentProvider);
  }

  public static SamlService provideSamlServiceCo(NetworkModule instance, OkHttpClient client,
      Gson gson, Environment environment) {
    // Callers holding the three values can use this directly; how the client and Environment are
    // combined is decided by the module.
    return Preconditions.checkNotNullFromProvides(instance.provideSamlServiceCo(client, gson, environment));
  }
}
