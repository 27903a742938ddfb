/*
 * Builds DndService instances from a notification bus, a DND status use case and a presence DND
 * repository. create stores the three providers, and get pulls one value from each, in that order,
 * and passes them to newInstance, which calls the DndService constructor. Callers that already
 * hold the dependencies can use newInstance and skip the providers.
 */
package com.vallelix.service;

import com.vallelix.storage.repository.PresenceDndRepository;
import com.vallelix.usecase.DndStatusUseCase;

import dagger.internal.Provider;

public final class DndService_Factory implements Provider<DndService> {
  private final Provider<NotificationBus> notificationBusProvider;

  private final Provider<DndStatusUseCase> dndStatusUseCaseProvider;

  private final Provider<PresenceDndRepository> presenceDndRepositoryProvider;

  private DndService_Factory(
      Provider<NotificationBus> notificationBusProvider,
      Provider<DndStatusUseCase> dndStatusUseCaseProvider,
      Provider<PresenceDndRepository> presenceDndRepositoryProvider) {
    this.notificationBusProvider = notificationBusProvider;
    this.dndStatusUseCaseProvider = dndStatusUseCaseProvider;
    this.presenceDndRepositoryProvider = presenceDndRepositoryProvider;
  }

  /**
   * Returns a new DndService on each call; the factory keeps no instance between calls.
   */
  @Override
  public DndService get() {
    return newInstance(
        notificationBusProvider.get(), dndStatusUseCaseProvider.get(), presenceDndRepositoryProvider.get());
  }

  public static DndService_Factory create(
      Provider<NotificationBus> notificationBusProvider,
      Provider<DndStatusUseCase> dndStatusUseCaseProvider,
      Provider<PresenceDndRepository> presenceDndRepositoryProvider) {
    return new DndService_Factory(notificationBusProvider, dndStatusUseCaseProvider,
        presenceDndRepositoryProvider);
  }

  public static DndService newInstance(NotificationBus notificationBus,
      DndStatusUseCase dndStatusUseCase,
      PresenceDndRepository presenceDndRepository) {
    return new DndService(notificationBus, dndStatusUseCase, presenceDndRepository);
  }
}
