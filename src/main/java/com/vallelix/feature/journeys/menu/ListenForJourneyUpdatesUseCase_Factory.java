/*
 * Produces ListenForJourneyUpdatesUseCase objects from three providers: a notification bus, a Gson
 * instance and a shared-storage helper. All three are resolved on each get and handed to
 * newInstance, which calls the use case constructor directly. create wires the providers in that
 * same positional order.
 */
package com.vallelix.feature.journeys.menu;

import com.google.gson.Gson;
import com.vallelix.service.NotificationBusCo;
import com.vallelix.util.SharedStorageUtils;

import dagger.internal.Provider;

public final class ListenForJourneyUpdatesUseCase_Factory implements Provider {
  private final Provider notificationBusProvider;

  private final Provider gsonProvider;

  private final Provider sharedStorageUtilsProvider;

  private ListenForJourneyUpdatesUseCase_Factory(Provider notificationBusProvider,
      Provider gsonProvider, Provider sharedStorageUtilsProvider) {
    this.notificationBusProvider = notificationBusProvider;
    this.gsonProvider = gsonProvider;
    this.sharedStorageUtilsProvider = sharedStorageUtilsProvider;
  }

  @Override
  public ListenForJourneyUpdatesUseCase get() {
    // Providers are read left to right. Each result is cast from the raw provider's Object, so a
    // provider of the wrong type throws ClassCastException here rather than at create.
    return newInstance((NotificationBusCo) notificationBusProvider.get(), (Gson) gsonProvider.get(), (SharedStorageUtils) sharedStorageUtilsProvider.get());
  }

  public static ListenForJourneyUpdatesUseCase_Factory create(
      Provider notificationBusProvider, Provider gsonProvider,
      Provider sharedStorageUtilsProvider) {
    return new ListenForJourneyUpdatesUseCase_Factory(notificationBusProvider, gsonProvider, sharedStorageUtilsProvider);
  }

  public static ListenForJourneyUpdatesUseCase newInstance(NotificationBusCo notificationBus,
      Gson gson, SharedStorageUtils sharedStorageUtils) {
    return new ListenForJourneyUpdatesUseCase(notificationBus, gson, sharedStorageUtils);
  }
}
