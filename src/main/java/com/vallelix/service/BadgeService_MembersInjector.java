/*
 * Fills the notificationBus field of a BadgeService. injectMembers fetches the bus from the
 * provider when it is called, while the static injectNotificationBus lets other code, such as
 * BadgeService_Factory.get, set the field with a bus it already holds.
 */
package com.vallelix.service;

import dagger.MembersInjector;
import dagger.internal.Provider;

public final class BadgeService_MembersInjector implements MembersInjector<BadgeService> {
  private final Provider<NotificationBus> notificationBusProvider;

  private BadgeService_MembersInjector(Provider<NotificationBus> notificationBusProvider) {
    this.notificationBusProvider = notificationBusProvider;
  }

  public static MembersInjector<BadgeService> create(
      Provider<NotificationBus> notificationBusProvider) {
    return new BadgeService_MembersInjector(notificationBusProvider);
  }

  @Override
  public void injectMembers(BadgeService instance) {
    injectNotificationBus(instance, notificationBusProvider.get());
  }

  public static void injectNotificationBus(
      BadgeService instance, NotificationBus notificationBus) {
    instance.notificationBus = notificationBus;
  }
}
