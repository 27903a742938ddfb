/*
 * Produces JourneyTranslationService instances: get() pulls a Retrofit from its provider and
 * passes it, with the module, to the static provideJourneyTranslationService, which null-checks
 * the module's result.
 */
package com.vallelix.dagger.modules;

import com.vallelix.api.webservice.JourneyTranslationService;

import dagger.internal.Preconditions;
import dagger.internal.Provider;

import retrofit2.Retrofit;

@SuppressWarnings({
    "unchecked",
    "rawtypes"
})
public final class NetworkModule_ProvideJourneyTranslationServiceFactory implements Provider<JourneyTranslationService> {
  private final NetworkModule module;

  // Held as a provider, so the Retrofit is not requested until a service is asked for.
  private final Provider<Retrofit> retrofitProvider;

  private NetworkModule_ProvideJourneyTranslationServiceFactory(NetworkModule module,
      Provider<Retrofit> retrofitProvider) {
    this.module = module;
    this.retrofitProvider = retrofitProvider;
  }

  @Override
  public JourneyTranslationService get() {
    return provideJourneyTranslationService(module, retrofitProvider.get());
  }

  public static NetworkModule_ProvideJourneyTranslationServiceFactory create(NetworkModule module,
      Provider<Retrofit> retrofitProvider) {
    return new NetworkModule_ProvideJourneyTranslationServiceFactory(module, retrofitProvider);
  }

  public static JourneyTranslationService provideJourneyTranslationService(NetworkModule module,
      Retrofit retrofit) {
    // A null from the module raises NullPointerException rather than being returned.
    return Preconditions.checkNotNullFromProvides(module.provideJourneyTranslationService(retrofit));
  }
}
