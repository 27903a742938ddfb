/*
 * Supplies PresenceService instances through the Provider interface. create stores three
 * providers. Each get call pulls a NotificationBus, a UserRepository and a PresenceDndRepository
 * from those providers and passes them to newInstance.
 */
package com.vallelix.service;

import com.vallelix.storage.repository.PresenceDndRepository;
import com.vallelix.storage.repository.user.UserRepository;

import dagger.internal.Provider;

public final class PresenceService_Factory implements Provider {
  private final Provider<NotificationBus> notificationBusProvider;

  private final Provider<UserRepository> userRepositoryProvider;

  private final Provider<PresenceDndRepository> presenceDndRepositoryProvider;

  /**
   * The constructor is private, so instances are made only through create.
   */
  private PresenceService_Factory(Provider<NotificationBus> notificationBusProvider,
      Provider<UserRepository> userRepositoryProvider,
      Provider<PresenceDndRepository> presenceDndRepositoryProvider) {
    this.notificationBusProvider = notificationBusProvider;
    this.userRepositoryProvider = userRepositoryProvider;
    this.presenceDndRepositoryProvider = presenceDndRepositoryProvider;
  }

  @Override
  public PresenceService get() {
    // The providers are queried on every call, and each call builds a new PresenceService. Whether
    // the dependencies themselves are shared depends on what those providers return.
    return newInstance(notificationBusProvider.get(), userRepositoryProvider.get(), presenceDndRepositoryProvider.get());
  }

  public static PresenceService_Factory create(
      Provider<NotificationBus> notificationBusProvider,
      Provider<UserRepository> userRepositoryProvider,
      Provider<PresenceDndRepository> presenceDndRepositoryProvider) {
    return new PresenceService_Factory(notificationBusProvider, userRepositoryProvider, presenceDndRepositoryProvider);
  }

  /**
   * Builds the service from objects the caller already holds, with no providers involved; get
   * delegates here.
   */
  public static PresenceService newInstance(NotificationBus notificationBus,
      UserRepository userRepository, PresenceDndRepository presenceDndRepository) {
    return new PresenceService(notificationBus, userRepository, presenceDndRepository);
  }
}
