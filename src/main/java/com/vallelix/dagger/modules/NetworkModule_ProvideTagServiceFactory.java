/*
 * Supplies a TagService: get() takes a Retrofit from its provider and hands it with the module to
 * the static provideTagService, which calls the module and throws on null. Nothing is cached, so
 * every get() asks the module again.
 */
package com.vallelix.dagger.modules;

import com.vallelix.api.webservice.TagService;

import dagger.internal.Preconditions;
import dagger.internal.Provider;

import retrofit2.Retrofit;

public final class NetworkModule_ProvideTagServiceFactory implements Provider<TagService> {
  private final NetworkModule module;

  private final Provider<Retrofit> retrofitProvider;

  private NetworkModule_ProvideTagServiceFactory(
      NetworkModule module,
      Provider<Retrofit> retrofitProvider) {
    this.module = module;
    this.retrofitProvider = retrofitProvider;
  }

  @Override
  public TagService get() {
    return provideTagService(module, retrofitProvider.get());
  }

  public static NetworkModule_ProvideTagServiceFactory create(NetworkModule module,
      Provider<Retrofit> retrofitProvider) {
    return new NetworkModule_ProvideTagServiceFactory(module, retrofitProvider);
  }

  public static TagService provideTagService(NetworkModule instance, Retrofit retrofit) {
    return Preconditions.checkNotNullFromProvides(instance.provideTagService(retrofit));
  }
}
