/*
 * Provides FilesService by passing a Retrofit, resolved from its provider, into the module's
 * provideFilesService and null-checking the service returned.
 */
package com.vallelix.dagger.modules;

import com.vallelix.api.webservice.FilesService;

import dagger.internal.Preconditions;
import dagger.internal.Provider;

import retrofit2.Retrofit;

@SuppressWarnings({
    "unchecked",
    "rawtypes"
})
public final class NetworkModule_ProvideFilesServiceFactory implements Provider<FilesService> {
  private final NetworkModule module;

  private final Provider<Retrofit> retrofitProvider;

  private NetworkModule_ProvideFilesServiceFactory(NetworkModule module,
      Provider<Retrofit> retrofitProvider) {
    this.module = module;
    this.retrofitProvider = retrofitProvider;
  }

  @Override
  public FilesService get() {
    // The Retrofit is requested from its provider on each call, not captured at construction.
    return provideFilesService(module, retrofitProvider.get());
  }

  // This is the only way to get an instance, since the constructor is private.
  public static NetworkModule_ProvideFilesServiceFactory create(NetworkModule module,
      Provider<Retrofit> retrofitProvider) {
    return new NetworkModule_ProvideFilesServiceFactory(module, retrofitProvider);
  }

  public static FilesService provideFilesService(NetworkModule module, Retrofit retrofit) {
    // A null from the module becomes a NullPointerException here.
    return Preconditions.checkNotNullFromProvides(module.provideFilesService(retrofit));
  }
}
