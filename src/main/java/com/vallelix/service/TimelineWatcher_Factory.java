/*
 * Supplies TimelineWatcher instances through the Provider interface. create stores a
 * MembershipsService provider and a NotificationBus provider, and each get call reads both and
 * hands them to newInstance. Because a new watcher is built on every call, each one keeps its own
 * subscription state.
 */
package com.vallelix.service;

import dagger.internal.Provider;

public final class TimelineWatcher_Factory implements Provider {
  private final Provider<MembershipsService> membershipsServiceProvider;

  private final Provider<NotificationBus> notificationBusProvider;

  private TimelineWatcher_Factory(Provider<MembershipsService> membershipsServiceProvider,
      Provider<NotificationBus> notificationBusProvider) {
    this.membershipsServiceProvider = membershipsServiceProvider;
    this.notificationBusProvider = notificationBusProvider;
  }

  @Override
  public TimelineWatcher get() {
    // Both providers are read again on every call.
    return newInstance(membershipsServiceProvider.get(), notificationBusProvider.get());
  }

  public static TimelineWatcher_Factory create(
      Provider<MembershipsService> membershipsServiceProvider,
      Provider<NotificationBus> notificationBusProvider) {
    return new TimelineWatcher_Factory(membershipsServiceProvider, notificationBusProvider);
  }

  public static TimelineWatcher newInstance(MembershipsService membershipsService,
      NotificationBus notificationBus) {
    return new TimelineWatcher(membershipsService, notificationBus);
  }
}
