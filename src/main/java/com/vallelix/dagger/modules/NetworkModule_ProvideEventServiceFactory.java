/*
 * Provides EventService by handing a Retrofit from its provider to the module's
 * provideEventService and null-checking what comes back.
 */
package com.vallelix.dagger.modules;

import com.vallelix.api.webservice.EventService;

import dagger.internal.Preconditions;
import dagger.internal.Provider;

import retrofit2.Retrofit;

@SuppressWarnings({
    "unchecked",
    "rawtypes"
})
public final class NetworkModule_ProvideEventServiceFactory implements Provider<EventService> {
  private final NetworkModule module;

  private final Provider<Retrofit> retrofitProvider;

  private NetworkModule_ProvideEventServiceFactory(NetworkModule module,
      Provider<Retrofit> retrofitProvider) {
    this.module = module;
    this.retrofitProvider = retrofitProvider;
  }

  @Override
  public EventService get() {
    // The Retrofit is fetched per call; the factory itself keeps no service instance between
    // calls.
    return provideEventService(module, retrofitProvider.get());
  }

  public static NetworkModule_ProvideEventServiceFactory create(NetworkModule module,
      Provider<Retrofit> retrofitProvider) {
    return new NetworkModule_ProvideEventServiceFactory(module, retrofitProvider);
  }

  // Callable directly with an existing Retrofit; a null result from the module throws
  // NullPointerException.
  public static EventService provideEventService(NetworkModule module, Retrofit retrofit) {
    return Preconditions.checkNotNullFromProvides(module.provideEventService(retrofit));
  }
}
