/*
 * Builds a NotificationBusCo around a NotificationBus. create stores the bus provider, and each
 * get call fetches the bus and passes it to the constructor through newInstance.
 */
package com.vallelix.service;

import dagger.internal.Provider;

public final class NotificationBusCo_Factory implements Provider<NotificationBusCo> {
  private final Provider<NotificationBus> notificationBusProvider;

  private NotificationBusCo_Factory(Provider<NotificationBus> notificationBusProvider) {
    this.notificationBusProvider = notificationBusProvider;
  }

  @Override
  public NotificationBusCo get() {
    return newInstance(notificationBusProvider.get());
  }

  public static NotificationBusCo_Factory create(
      Provider<NotificationBus> notificationBusProvider) {
    return new NotificationBusCo_Factory(notificationBusProvider);
  }

  public static NotificationBusCo newInstance(NotificationBus notificationBus) {
    return new NotificationBusCo(notificationBus);
  }
}
