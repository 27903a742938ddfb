/*
 * Supplies a NewsService: get() pulls a Retrofit from its provider and passes it with the module
 * to the static provideNewsService, which delegates to the module and throws on null. No service
 * is held between calls, so each get() reaches the module again.
 */
package com.vallelix.dagger.modules;

import com.vallelix.api.webservice.NewsService;

import dagger.internal.Preconditions;
import dagger.internal.Provider;

import retrofit2.Retrofit;

public final class NetworkModule_ProvideNewsServiceFactory implements Provider<NewsService> {
  private final NetworkModule module;

  private final Provider<Retrofit> retrofitProvider;

  private NetworkModule_ProvideNewsServiceFactory(
      NetworkModule module,
      Provider<Retrofit> retrofitProvider) {
    this.module = module;
    this.retrofitProvider = retrofitProvider;
  }

  @Override
  public NewsService get() {
    return provideNewsService(module, retrofitProvider.get());
  }

  public static NetworkModule_ProvideNewsServiceFactory create(NetworkModule module,
      Provider<Retrofit> retrofitProvider) {
    return new NetworkModule_ProvideNewsServiceFactory(module, retrofitProvider);
  }

  public static NewsService provideNewsService(NetworkModule instance, Retrofit retrofit) {
    return Preconditions.checkNotNullFromProvides(instance.provideNewsService(retrofit));
  }
}
