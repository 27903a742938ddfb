/*
 * Produces ListenForNewsUpdateUseCase objects from three providers: a notification bus, a
 * shared-storage helper and a Gson instance. create keeps the providers, get resolves all three on
 * each call, and newInstance forwards them unchanged to the use case constructor.
 */
package com.vallelix.usecase.news;

import com.google.gson.Gson;
import com.vallelix.service.NotificationBusCo;
import com.vallelix.util.SharedStorageUtils;

import dagger.internal.Provider;

public final class ListenForNewsUpdateUseCase_Factory implements Provider<ListenForNewsUpdateUseCase> {
  private final Provider<NotificationBusCo> notificationBusProvider;

  private final Provider<SharedStorageUtils> sharedStorageUtilsProvider;

  private final Provider<Gson> gsonProvider;

  /**
   * Stores the providers without calling them, so building the factory has no side effects on the
   * bus, storage or Gson bindings.
   */
  private ListenForNewsUpdateUseCase_Factory(Provider<NotificationBusCo> notificationBusProvider,
      Provider<SharedStorageUtils> sharedStorageUtilsProvider, Provider<Gson> gsonProvider) {
    this.notificationBusProvider = notificationBusProvider;
    this.sharedStorageUtilsProvider = sharedStorageUtilsProvider;
    this.gsonProvider = gsonProvider;
  }

  @Override
  public ListenForNewsUpdateUseCase get() {
    // Resolution order is bus, storage helper, then Gson. A fresh use case results each time, so
    // no state is shared between instances unless the providers return the same objects.
    return newInstance(notificationBusProvider.get(), sharedStorageUtilsProvider.get(), gsonProvider.get());
  }

  public static ListenForNewsUpdateUseCase_Factory create(
      Provider<NotificationBusCo> notificationBusProvider,
      Provider<SharedStorageUtils> sharedStorageUtilsProvider, Provider<Gson> gsonProvider) {
    return new ListenForNewsUpdateUseCase_Factory(notificationBusProvider, sharedStorageUtilsProvider, gsonProvider);
  }

  /**
   * Direct construction path for callers that already hold the three objects.
   */
  public static ListenForNewsUpdateUseCase newInstance(NotificationBusCo notificationBus,
      SharedStorageUtils sharedStorageUtils, Gson gson) {
    return new ListenForNewsUpdateUseCase(notificationBus, sharedStorageUtils, gson);
  }
}
