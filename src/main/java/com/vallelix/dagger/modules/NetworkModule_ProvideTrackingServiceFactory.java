/*
 * Supplies a TrackingService by handing the Retrofit from its provider to the module's
 * provideTrackingService. The constructor is private, so create() is the only way in. get() and
 * the static method share one path, so both apply the same null check.
 */
package com.vallelix.dagger.modules;

import com.vallelix.api.webservice.TrackingService;

import dagger.internal.Preconditions;
import dagger.internal.Provider;

import retrofit2.Retrofit;

public final class NetworkModule_ProvideTrackingServiceFactory implements Provider<TrackingService> {
  private final NetworkModule module;

  private final Provider<Retrofit> retrofitProvider;

  private NetworkModule_ProvideTrackingServiceFactory(NetworkModule module,
      Provider<Retrofit> retrofitProvider) {
    this.module = module;
    this.retrofitProvider = retrofitProvider;
  }

  @Override
  public TrackingService get() {
    return provideTrackingService(module, retrofitProvider.get());
  }

  public static NetworkModule_ProvideTrackingServiceFactory create(NetworkModule module,
      Provider<Retrofit> retrofitProvider) {
    return new NetworkModule_ProvideTrackingServiceFactory(module, retrofitProvider);
  }

  /**
   * Can be called without a factory instance when the Retrofit is already at hand; a null result
   * throws.
   */
  public static TrackingService provideTrackingService(NetworkModule instance, Retrofit retrofit) {
    return Preconditions.checkNotNullFromProvides(instance.provideTrackingService(retrofit));
  }
}
