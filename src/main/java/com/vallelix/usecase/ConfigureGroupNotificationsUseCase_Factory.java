/*
 * Assembles ConfigureGroupNotificationsUseCase from four collaborators: the group web service, the
 * group repository, the database handler and a GroupDetailEmbedProvider. create captures four
 * providers. get resolves them in declaration order, and newInstance passes the values
 * positionally to the use-case constructor, creating a new use case on every get.
 */
package com.vallelix.usecase;

import com.vallelix.api.webservice.GroupService;
import com.vallelix.storage.IDBHandler;
import com.vallelix.storage.repository.GroupRepository;
import com.vallelix.usecase.group.GroupDetailEmbedProvider;

import dagger.internal.Provider;

public final class ConfigureGroupNotificationsUseCase_Factory implements Provider {
  private final Provider<GroupService> groupServiceProvider;

  private final Provider<GroupRepository> groupRepositoryProvider;

  private final Provider<IDBHandler> dbHandlerProvider;

  /**
   * Unlike the other fields, this name lacks the Provider suffix because the wrapped type already
   * ends in Provider. It is still a dagger Provider that yields a GroupDetailEmbedProvider.
   */
  private final Provider<GroupDetailEmbedProvider> groupDetailEmbedProvider;

  private ConfigureGroupNotificationsUseCase_Factory(Provider<GroupService> groupServiceProvider,
      Provider<GroupRepository> groupRepositoryProvider, Provider<IDBHandler> dbHandlerProvider,
      Provider<GroupDetailEmbedProvider> groupDetailEmbedProvider) {
    this.groupServiceProvider = groupServiceProvider;
    this.groupRepositoryProvider = groupRepositoryProvider;
    this.dbHandlerProvider = dbHandlerProvider;
    this.groupDetailEmbedProvider = groupDetailEmbedProvider;
  }

  @Override
  public ConfigureGroupNotificationsUseCase get() {
    return newInstance(groupServiceProvider.get(), groupRepositoryProvider.get(), dbHandlerProvider.get(), groupDetailEmbedProvider.get());
  }

  public static ConfigureGroupNotificationsUseCase_Factory create(
      Provider<GroupService> groupServiceProvider,
      Provider<GroupRepository> groupRepositoryProvider, Provider<IDBHandler> dbHandlerProvider,
      Provider<GroupDetailEmbedProvider> groupDetailEmbedProvider) {
    return new ConfigureGroupNotificationsUseCase_Factory(groupServiceProvider, groupRepositoryProvider, dbHandlerProvider, groupDetailEmbedProvider);
  }

  public static ConfigureGroupNotificationsUseCase newInstance(GroupService groupService,
      GroupRepository groupRepository, IDBHandler dbHandler,
      GroupDetailEmbedProvider groupDetailEmbedProvider) {
    // The argument order follows the use-case constructor: service, repository, database handler,
    // embed provider. Since all four types differ, a misordering fails to compile.
    return new ConfigureGroupNotificationsUseCase(groupService, groupRepository, dbHandler, groupDetailEmbedProvider);
  }
}
