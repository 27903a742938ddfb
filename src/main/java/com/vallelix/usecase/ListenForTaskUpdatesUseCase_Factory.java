/*
 * Supplies ListenForTaskUpdatesUseCase to Dagger from four providers: the notification bus, Gson,
 * the database handler and the shared storage helper. get resolves each provider once per call and
 * builds a new use case through newInstance, which simply forwards its arguments to the
 * constructor.
 */
package com.vallelix.usecase;

import com.google.gson.Gson;
import com.vallelix.service.NotificationBusCo;
import com.vallelix.storage.IDBHandler;
import com.vallelix.util.SharedStorageUtils;

import dagger.internal.Provider;

public final class ListenForTaskUpdatesUseCase_Factory implements Provider<ListenForTaskUpdatesUseCase> {
  private final Provider<NotificationBusCo> notificationBusProvider;

  private final Provider<Gson> gsonProvider;

  private final Provider<IDBHandler> dbHandlerProvider;

  private final Provider<SharedStorageUtils> sharedStorageUtilsProvider;

  private ListenForTaskUpdatesUseCase_Factory(Provider<NotificationBusCo> notificationBusProvider,
      Provider<Gson> gsonProvider, Provider<IDBHandler> dbHandlerProvider,
      Provider<SharedStorageUtils> sharedStorageUtilsProvider) {
    this.notificationBusProvider = notificationBusProvider;
    this.gsonProvider = gsonProvider;
    this.dbHandlerProvider = dbHandlerProvider;
    this.sharedStorageUtilsProvider = sharedStorageUtilsProvider;
  }

  @Override
  public ListenForTaskUpdatesUseCase get() {
    // The four values are fetched in constructor order, and the factory keeps none of them between
    // calls.
    return newInstance(notificationBusProvider.get(), gsonProvider.get(), dbHandlerProvider.get(), sharedStorageUtilsProvider.get());
  }

  /**
   * Only wraps the providers; no dependency is resolved until get.
   */
  public static ListenForTaskUpdatesUseCase_Factory create(
      Provider<NotificationBusCo> notificationBusProvider, Provider<Gson> gsonProvider,
      Provider<IDBHandler> dbHandlerProvider, Provider<SharedStorageUtils> sharedStorageUtilsProvider) {
    return new ListenForTaskUpdatesUseCase_Factory(notificationBusProvider, gsonProvider, dbHandlerProvider, sharedStorageUtilsProvider);
  }

  /**
   * Bypasses the providers for callers that already hold all four dependencies.
   */
  public static ListenForTaskUpdatesUseCase newInstance(NotificationBusCo notificationBus,
      Gson gson, IDBHandler dbHandler, SharedStorageUtils sharedStorageUtils) {
    return new ListenForTaskUpdatesUseCase(notificationBus, gson, dbHandler, sharedStorageUtils);
  }
}
