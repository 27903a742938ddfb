/*
 * Builds BadgeService instances. get creates one with the no-argument constructor and then fills
 * its notification bus field through BadgeService_MembersInjector, so the bus is set by field
 * assignment and not through the constructor.
 */
package com.vallelix.service;

import dagger.internal.Provider;

public final class BadgeService_Factory implements Provider<BadgeService> {
  private final Provider<NotificationBus> notificationBusProvider;

  private BadgeService_Factory(Provider<NotificationBus> notificationBusProvider) {
    this.notificationBusProvider = notificationBusProvider;
  }

  @Override
  public BadgeService get() {
    BadgeService instance = newInstance();
    BadgeService_MembersInjector.injectNotificationBus(instance, notificationBusProvider.get());
    return instance;
  }

  public static BadgeService_Factory create(Provider<NotificationBus> notificationBusProvider) {
    return new BadgeService_Factory(notificationBusProvider);
  }

  public static BadgeService newInstance() {
    return new BadgeService();
  }
}
