/*
 * Supplies a PostableTypesService by resolving a Retrofit through the stored provider on every
 * get() and passing it to the static providePostableTypesService. That method delegates to the
 * module and turns a null result into an exception. The factory keeps no service between calls.
 */
package com.vallelix.dagger.modules;

import com.vallelix.api.webservice.PostableTypesService;

import dagger.internal.Preconditions;
import dagger.internal.Provider;

import retrofit2.Retrofit;

public final class NetworkModule_ProvidePostableTypesServiceFactory implements Provider<PostableTypesService> {
  private final NetworkModule module;

  private final Provider<Retrofit> retrofitProvider;

  private NetworkModule_ProvidePostableTypesServiceFactory(
      NetworkModule module,
      Provider<Retrofit> retrofitProvider) {
    this.module = module;
    this.retrofitProvider = retrofitProvider;
  }

  @Override
  public PostableTypesService get() {
    return providePostableTypesService(module, retrofitProvider.get());
  }

  public static NetworkModule_ProvidePostableTypesServiceFactory create(NetworkModule module,
      Provider<Retrofit> retrofitProvider) {
    return new NetworkModule_ProvidePostableTypesServiceFactory(module, retrofitProvider);
  }

  public static PostableTypesService providePostableTypesService(NetworkModule instance,
      Retrofit retrofit) {
    return Preconditions.checkNotNullFromProvides(instance.providePostableTypesService(retrofit));
  }
}
