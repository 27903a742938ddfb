/*
 * Wraps a GroupService provider and returns a new ConfigureAllGroupNotificationsUseCase from each
 * get, built around the service instance the provider returns at that call.
 */
package com.vallelix.usecase;

import com.vallelix.api.webservice.GroupService;

import dagger.internal.Provider;

public final class ConfigureAllGroupNotificationsUseCase_Factory implements Provider {
  private final Provider<GroupService> groupServiceProvider;

  private ConfigureAllGroupNotificationsUseCase_Factory(Provider<GroupService> groupServiceProvider) {
    this.groupServiceProvider = groupServiceProvider;
  }

  @Override
  public ConfigureAllGroupNotificationsUseCase get() {
    return newInstance(groupServiceProvider.get());
  }

  /**
   * The only public route to a factory, since the constructor is private. The provider is stored
   * without checks.
   */
  public static ConfigureAllGroupNotificationsUseCase_Factory create(
      Provider<GroupService> groupServiceProvider) {
    return new ConfigureAllGroupNotificationsUseCase_Factory(groupServiceProvider);
  }

  public static ConfigureAllGroupNotificationsUseCase newInstance(GroupService groupService) {
    return new ConfigureAllGroupNotificationsUseCase(groupService);
  }
}
