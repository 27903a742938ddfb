/*
 * Builds a TimelineService from three inputs, an OkHttpClient, a Gson and an Environment, by
 * passing them to the module's provideTimelineService. Each get() call asks every provider again
 * and calls the module again. Any reuse of the client or the result therefore depends on those
 * providers and the module, not on this factory.
 */
package com.vallelix.dagger.modules;

import com.google.gson.Gson;
import com.vallelix.Environment;
import com.vallelix.api.webservice.TimelineService;

import dagger.internal.Preconditions;
import dagger.internal.Provider;

import okhttp3.OkHttpClient;

public final class NetworkModule_ProvideTimelineServiceFactory implements Provider<TimelineService> {
  private final NetworkModule module;

  private final Provider<OkHttpClient> clientProvider;

  private final Provider<Gson> gsonProvider;

  private final Provider<Environment> environmentProvider;

  private NetworkModule_ProvideTimelineServiceFactory(NetworkModule module,
      Provider<OkHttpClient> clientProvider, Provider<Gson> gsonProvider,
      Provider<Environment> environmentProvider) {
    this.module = module;
    this.clientProvider = clientProvider;
    this.gsonProvider = gsonProvider;
    this.environmentProvider = environmentProvider;
  }

  @Override
  public TimelineService get() {
    // Java evaluates arguments left to right, so the client is resolved before the Gson and the
    // Environment.
    return provideTimelineService(module, clientProvider.get(), gsonProvider.get(), environmentProvider.get());
  }

  public static NetworkModule_ProvideTimelineServiceFactory create(NetworkModule module,
      Provider<OkHttpClient> clientProvider, Provider<Gson> gsonProvider,
      Provider<Environment> environmentProvider) {
    return new NetworkModule_ProvideTimelineServiceFactory(module, clientProvider, gsonProvider, environmentProvider);
  }

  public static TimelineService provideTimelineService(NetworkModule instance, OkHttpClient client,
      Gson gson, Environment environment) {
    // A null from the module fails here with a NullPointerException instead of being injected.
    return Preconditions.checkNotNullFromProvides(instance.provideTimelineService(client, gson, environment));
  }
}
