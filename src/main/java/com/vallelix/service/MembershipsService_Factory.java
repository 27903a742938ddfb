/*
 * Builds MembershipsService instances by passing a database handler, a group repository, a logger
 * and a notification bus to its constructor. create keeps the four providers. On every call, get
 * pulls one value from each provider in the constructor's order, and newInstance does the
 * construction.
 */
package com.vallelix.service;

import com.vallelix.storage.IDBHandler;
import com.vallelix.storage.repository.group.GroupRepository;
import com.vallelix.util.Logger;

import dagger.internal.Provider;

public final class MembershipsService_Factory implements Provider<MembershipsService> {
  private final Provider<IDBHandler> dbHandlerProvider;

  private final Provider<GroupRepository> groupRepoProvider;

  private final Provider<Logger> logProvider;

  private final Provider<NotificationBus> notificationBusProvider;

  private MembershipsService_Factory(
      Provider<IDBHandler> dbHandlerProvider,
      Provider<GroupRepository> groupRepoProvider,
      Provider<Logger> logProvider,
      Provider<NotificationBus> notificationBusProvider) {
    this.dbHandlerProvider = dbHandlerProvider;
    this.groupRepoProvider = groupRepoProvider;
    this.logProvider = logProvider;
    this.notificationBusProvider = notificationBusProvider;
  }

  /**
   * Each call returns a new service. Its constructor calls setTag on the logger it receives, so if
   * the provider returns a shared logger, that logger is retagged.
   */
  @Override
  public MembershipsService get() {
    return newInstance(
        dbHandlerProvider.get(),
        groupRepoProvider.get(),
        logProvider.get(),
        notificationBusProvider.get());
  }

  public static MembershipsService_Factory create(
      Provider<IDBHandler> dbHandlerProvider,
      Provider<GroupRepository> groupRepoProvider,
      Provider<Logger> logProvider,
      Provider<NotificationBus> notificationBusProvider) {
    return new MembershipsService_Factory(
        dbHandlerProvider, groupRepoProvider, logProvider, notificationBusProvider);
  }

  public static MembershipsService newInstance(
      IDBHandler dbHandler,
      GroupRepository groupRepository,
      Logger log,
      NotificationBus notificationBus) {
    return new MembershipsService(dbHandler, groupRepository, log, notificationBus);
  }
}
