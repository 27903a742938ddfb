/*
 * Supplies the Retrofit instance from an OkHttpClient, a Gson and an Environment. get() resolves
 * the three in that order and passes them to the static provideRetrofitRx, which asks the module
 * to build it and rejects null. The Retrofit type produced here is what the Menu, Message, News,
 * Poll, PostableTypes, Search, Settings and Tag service factories in this package take through
 * their providers.
 */
package com.vallelix.dagger.modules;

import com.google.gson.Gson;
import com.vallelix.Environment;

import dagger.internal.Preconditions;
import dagger.internal.Provider;

import okhttp3.OkHttpClient;

import retrofit2.Retrofit;

public final class NetworkModule_ProvideRetrofitRxFactory implements Provider<Retrofit> {
  private final NetworkModule module;

  private final Provider<OkHttpClient> clientProvider;

  private final Provider<Gson> gsonProvider;

  private final Provider<Environment> environmentProvider;

  private NetworkModule_ProvideRetrofitRxFactory(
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
  public Retrofit get() {
    // This class holds no Retrofit, so whether one instance is shared across those services rests
    // on whatever wraps this factory.
    return provideRetrofitRx(module, clientProvider.get(), gsonProvider.get(), environmentProvider.get());
  }

  public static NetworkModule_ProvideRetrofitRxFactory create(NetworkModule module,
      Provider<OkHttpClient> clientProvider, Provider<Gson> gsonProvider,
      Provider<Environment> environmentProvider) {
    return new NetworkModule_ProvideRetrofitRxFactory(module, clientProvider, gsonProvider, environmentProvider);
  }

  public static Retrofit provideRetrofitRx(NetworkModule instance, OkHttpClient client, Gson gson,
      Environment environment) {
    return Preconditions.checkNotNullFromProvides(instance.provideRetrofitRx(client, gson, environment));
  }
}
