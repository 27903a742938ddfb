/*
 * Builds GroupProfileDetailsViewModel objects. create keeps three providers, and each get()
 * resolves the interactor, the mappers and the logger in that order, then constructs a new view
 * model through newInstance.
 */
package com.vallelix.feature.profile.group.details;

import com.vallelix.util.Logger;
import com.vallelix.util.mapper.GroupUiMappers;

import dagger.internal.Provider;

public final class GroupProfileDetailsViewModel_Factory implements Provider<GroupProfileDetailsViewModel> {
  private final Provider<GroupProfileDetailsInteractor> interactorProvider;

  private final Provider<GroupUiMappers> groupUiMappersProvider;

  private final Provider<Logger> loggerProvider;

  /**
   * Private, so create is the only way to build the factory. Providers are not null-checked until
   * get() uses them.
   */
  private GroupProfileDetailsViewModel_Factory(
      Provider<GroupProfileDetailsInteractor> interactorProvider,
      Provider<GroupUiMappers> groupUiMappersProvider, Provider<Logger> loggerProvider) {
    this.interactorProvider = interactorProvider;
    this.groupUiMappersProvider = groupUiMappersProvider;
    this.loggerProvider = loggerProvider;
  }

  @Override
  public GroupProfileDetailsViewModel get() {
    // Returns a fresh view model on every call. Any sharing of the interactor or logger comes from
    // how their providers are bound.
    return newInstance(interactorProvider.get(), groupUiMappersProvider.get(), loggerProvider.get());
  }

  public static GroupProfileDetailsViewModel_Factory create(
      Provider<GroupProfileDetailsInteractor> interactorProvider,
      Provider<GroupUiMappers> groupUiMappersProvider, Provider<Logger> loggerProvider) {
    return new GroupProfileDetailsViewModel_Factory(interactorProvider, groupUiMappersProvider, loggerProvider);
  }

  public static GroupProfileDetailsViewModel newInstance(GroupProfileDetailsInteractor interactor,
      GroupUiMappers groupUiMappers, Logger logger) {
    // Can be called directly with resolved objects, which bypasses the providers.
    return new GroupProfileDetailsViewModel(interactor, groupUiMappers, logger);
  }
}
