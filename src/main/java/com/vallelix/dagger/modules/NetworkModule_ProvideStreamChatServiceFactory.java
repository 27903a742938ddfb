/*
 * Supplies a StreamChatService from an OkHttpClient, a Gson and an Environment instead of from the
 * Retrofit binding. get() resolves the three in that order and passes them to the static
 * provideStreamChatService, which asks the module to build the service and throws if it returns
 * null. The factory holds only the module and the three providers.
 */
package com.vallelix.dagger.modules;

import com.google.gson.Gson;
import com.vallelix.Environment;
import com.vallelix.api.webservice.StreamChatService;

import dagger.internal.Preconditions;
import dagger.internal.Provider;

import okhttp3.OkHttpClient;

public final class NetworkModule_ProvideStreamChatServiceFactory implements Provider<StreamChatService> {
  private final NetworkModule module;

  private final Provider<OkHttpClient> clientProvider;

  private final Provider<Gson> gsonProvider;

  private final Provider<Environment> environmentProvider;

  private NetworkModule_ProvideStreamChatServiceFactory(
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
  public StreamChatService get() {
    // If one provider throws, the later providers are not asked and the module is never called, so
    // no partial service results.
    return provideStreamChatService(module, clientProvider.get(), gsonProvider.get(), environmentProvider.get());
  }

  public static NetworkModule_ProvideStreamChatServiceFactory create(NetworkModule module,
      Provider<OkHttpClient> clientProvider, Provider<Gson> gsonProvider,
      Provider<Environment> environmentProvider) {
    return new NetworkModule_ProvideStreamChatServiceFactory(module, clientProvider, gsonProvider, environmentProvider);
  }

  public static StreamChatService provideStreamChatService(NetworkModule instance,
      OkHttpClient client, Gson gson, Environment environment) {
    return Preconditions.checkNotNullFromProvides(instance.provideStreamChatService(client, gson, environment));
  }
}
