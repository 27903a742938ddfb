/*
 * Supplies AcceptConsentForTrackingUseCase instances to a Dagger graph by pulling a tracking
 * service, a tracking repository and a database handler from their providers and passing them
 * positionally to the use case constructor. The static create method is the only way to build the
 * factory, since its constructor is private.
 */
package com.vallelix.usecase;

import com.vallelix.api.webservice.TrackingService;
import com.vallelix.storage.IDBHandler;
import com.vallelix.storage.repository.TrackingRepository;

import dagger.internal.Provider;

public final class AcceptConsentForTrackingUseCase_Factory implements Provider<AcceptConsentForTrackingUseCase> {
  private final Provider<TrackingService> trackingServiceProvider;

  private final Provider<TrackingRepository> trackingRepositoryProvider;

  private final Provider<IDBHandler> dbHandlerProvider;

  private AcceptConsentForTrackingUseCase_Factory(Provider<TrackingService> trackingServiceProvider,
      Provider<TrackingRepository> trackingRepositoryProvider,
      Provider<IDBHandler> dbHandlerProvider) {
    this.trackingServiceProvider = trackingServiceProvider;
    this.trackingRepositoryProvider = trackingRepositoryProvider;
    this.dbHandlerProvider = dbHandlerProvider;
  }

  @Override
  public AcceptConsentForTrackingUseCase get() {
    // Each call asks all three providers again and returns a new use case, so whether dependencies
    // are shared depends on how those providers are scoped.
    return newInstance(trackingServiceProvider.get(), trackingRepositoryProvider.get(), dbHandlerProvider.get());
  }

  public static AcceptConsentForTrackingUseCase_Factory create(
      Provider<TrackingService> trackingServiceProvider,
      Provider<TrackingRepository> trackingRepositoryProvider,
      Provider<IDBHandler> dbHandlerProvider) {
    return new AcceptConsentForTrackingUseCase_Factory(trackingServiceProvider, trackingRepositoryProvider, dbHandlerProvider);
  }

  /**
   * Builds the use case directly from resolved dependencies, bypassing the providers.
   */
  public static AcceptConsentForTrackingUseCase newInstance(TrackingService trackingService,
      TrackingRepository trackingRepository, IDBHandler dbHandler) {
    return new AcceptConsentForTrackingUseCase(trackingService, trackingRepository, dbHandler);
  }
}
