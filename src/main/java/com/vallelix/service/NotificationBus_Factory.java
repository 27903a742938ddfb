/*
 * Builds NotificationBus instances from an emitter socket and shared storage. create keeps both
 * providers, and get fetches the socket first and then shared storage and passes them to
 * newInstance. This factory keeps no bus between calls.
 */
package com.vallelix.service;

import com.vallelix.service.emitter.EmitterSocket;
import com.vallelix.util.SharedStorageUtils;

import dagger.internal.Provider;

public final class NotificationBus_Factory implements Provider<NotificationBus> {
  private final Provider<EmitterSocket> emitterSocketProvider;

  private final Provider<SharedStorageUtils> sharedStorageUtilsProvider;

  private NotificationBus_Factory(
      Provider<EmitterSocket> emitterSocketProvider,
      Provider<SharedStorageUtils> sharedStorageUtilsProvider) {
    this.emitterSocketProvider = emitterSocketProvider;
    this.sharedStorageUtilsProvider = sharedStorageUtilsProvider;
  }

  /**
   * Several factories here take a NotificationBus provider; whether they share one bus depends on
   * how that provider is bound, not on this method.
   */
  @Override
  public NotificationBus get() {
    return newInstance(emitterSocketProvider.get(), sharedStorageUtilsProvider.get());
  }

  public static NotificationBus_Factory create(
      Provider<EmitterSocket> emitterSocketProvider,
      Provider<SharedStorageUtils> sharedStorageUtilsProvider) {
    return new NotificationBus_Factory(emitterSocketProvider, sharedStorageUtilsProvider);
  }

  public static NotificationBus newInstance(EmitterSocket emitterSocket,
      SharedStorageUtils sharedStorageUtils) {
    return new NotificationBus(emitterSocket, sharedStorageUtils);
  }
}
