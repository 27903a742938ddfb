/*
 * Supplies JourneyService by giving a Retrofit from its provider to the module's
 * provideJourneyService and checking the returned service for null.
 */
package com.vallelix.dagger.modules;

import com.vallelix.api.webservice.JourneyService;

import dagger.internal.Preconditions;
import dagger.internal.Provider;

import retrofit2.Retrofit;

@SuppressWarnings({
    "unchecked",
    "rawtypes"
})
public final class NetworkModule_ProvideJourneyServiceFactory implements Provider<JourneyService> {
  private final NetworkModule module;

  private final Provider<Retrofit> retrofitProvider;

  private NetworkModule_ProvideJourneyServiceFactory(NetworkModule module,
      Provider<Retrofit> retrofitProvider) {
    this.module = module;
    this.retrofitProvider = retrofitProvider;
  }

  @Override
  public JourneyService get() {
    // The Retrofit is fetched at call time, and the module is invoked again on every call.
    return provideJourneyService(module, retrofitProvider.get());
  }

  // This is the sole way to construct the factory, as the constructor is private.
  public static NetworkModule_ProvideJourneyServiceFactory create(NetworkModule module,
      Provider<Retrofit> retrofitProvider) {
    return new NetworkModule_ProvideJourneyServiceFactory(module, retrofitProvider);
  }

  public static JourneyService provideJourneyService(NetworkModule module, Retrofit retrofit) {
    // Throws NullPointerException if the module returns null instead of a service.
    return Preconditions.checkNotNullFromProvides(module.provideJourneyService(retrofit));
  }
}
