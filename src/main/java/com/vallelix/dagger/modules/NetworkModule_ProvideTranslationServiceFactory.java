/*
 * Supplies a TranslationService by passing a Retrofit, taken from its provider on each request, to
 * the module's provideTranslationService and checking that the result is not null.
 */
package com.vallelix.dagger.modules;

import com.vallelix.api.webservice.TranslationService;

import dagger.internal.Preconditions;
import dagger.internal.Provider;

import retrofit2.Retrofit;

public final class NetworkModule_ProvideTranslationServiceFactory implements Provider<TranslationService> {
  private final NetworkModule module;

  private final Provider<Retrofit> retrofitProvider;

  private NetworkModule_ProvideTranslationServiceFactory(NetworkModule module,
      Provider<Retrofit> retrofitProvider) {
    this.module = module;
    this.retrofitProvider = retrofitProvider;
  }

  @Override
  public TranslationService get() {
    // The Retrofit is fetched on every call rather than stored, so the factory uses whatever the
    // Retrofit binding returns at that moment, shared or new.
    return provideTranslationService(module, retrofitProvider.get());
  }

  public static NetworkModule_ProvideTranslationServiceFactory create(NetworkModule module,
      Provider<Retrofit> retrofitProvider) {
    return new NetworkModule_ProvideTranslationServiceFactory(module, retrofitProvider);
  }

  public static TranslationService provideTranslationService(NetworkModule instance,
      Retrofit retrofit) {
    return Preconditions.checkNotNullFromProvides(instance.provideTranslationService(retrofit));
  }
}
