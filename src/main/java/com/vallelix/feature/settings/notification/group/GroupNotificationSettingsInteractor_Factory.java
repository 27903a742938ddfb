/*
 * Assembles GroupNotificationSettingsInteractor objects for Dagger from eight providers: a group
 * repository, five group use cases (fetch, search, configure one, configure all, group types), a
 * GroupAllSelectedHolder and a CoroutineDispatcher. create stores the providers through the
 * private constructor. get() draws one value from each provider, and newInstance forwards them to
 * the interactor constructor in the same order. The factory keeps no instance of its own, so every
 * get() constructs a new interactor.
 */
package com.vallelix.feature.settings.notification.group;

import com.vallelix.storage.repository.GroupRepository;
import com.vallelix.usecase.ConfigureAllGroupNotificationsUseCase;
import com.vallelix.usecase.ConfigureGroupNotificationsUseCase;
import com.vallelix.usecase.GetGroupTypesUseCase;
import com.vallelix.usecase.GetGroupsUseCase;
import com.vallelix.usecase.SearchGroupsUseCase;

import dagger.internal.Provider;

import kotlinx.coroutines.CoroutineDispatcher;

public final class GroupNotificationSettingsInteractor_Factory implements Provider<GroupNotificationSettingsInteractor> {
  private final Provider<GroupRepository> groupRepositoryProvider;

  private final Provider<GetGroupsUseCase> getGroupsUseCaseProvider;

  private final Provider<SearchGroupsUseCase> searchGroupsUseCaseProvider;

  private final Provider<ConfigureGroupNotificationsUseCase> configureGroupNotificationsUseCaseProvider;

  private final Provider<ConfigureAllGroupNotificationsUseCase> configureAllGroupNotificationsUseCaseProvider;

  private final Provider<GetGroupTypesUseCase> getGroupTypesUseCaseProvider;

  /**
   * Whether successive interactors share one holder is decided by the provider passed in here,
   * since get() asks it for a value each time.
   */
  private final Provider<GroupAllSelectedHolder> groupAllSelectedHolderProvider;

  /**
   * This dispatcher goes to the interactor itself. The holder gets its dispatcher through its own
   * provider, so the two need not be the same object.
   */
  private final Provider<CoroutineDispatcher> dispatcherProvider;

  private GroupNotificationSettingsInteractor_Factory(
      Provider<GroupRepository> groupRepositoryProvider,
      Provider<GetGroupsUseCase> getGroupsUseCaseProvider,
      Provider<SearchGroupsUseCase> searchGroupsUseCaseProvider,
      Provider<ConfigureGroupNotificationsUseCase> configureGroupNotificationsUseCaseProvider,
      Provider<ConfigureAllGroupNotificationsUseCase> configureAllGroupNotificationsUseCaseProvider,
      Provider<GetGroupTypesUseCase> getGroupTypesUseCaseProvider,
      Provider<GroupAllSelectedHolder> groupAllSelectedHolderProvider,
      Provider<CoroutineDispatcher> dispatcherProvider) {
    this.groupRepositoryProvider = groupRepositoryProvider;
    this.getGroupsUseCaseProvider = getGroupsUseCaseProvider;
    this.searchGroupsUseCaseProvider = searchGroupsUseCaseProvider;
    this.configureGroupNotificationsUseCaseProvider = configureGroupNotificationsUseCaseProvider;
    this.configureAllGroupNotificationsUseCaseProvider = configureAllGroupNotificationsUseCaseProvider;
    this.getGroupTypesUseCaseProvider = getGroupTypesUseCaseProvider;
    this.groupAllSelectedHolderProvider = groupAllSelectedHolderProvider;
    this.dispatcherProvider = dispatcherProvider;
  }

  @Override
  public GroupNotificationSettingsInteractor get() {
    // Every call asks all eight providers, left to right in constructor order, so any work those
    // providers do happens once per interactor. An exception from one provider stops the rest from
    // being asked.
    return newInstance(groupRepositoryProvider.get(), getGroupsUseCaseProvider.get(), searchGroupsUseCaseProvider.get(), configureGroupNotificationsUseCaseProvider.get(), configureAllGroupNotificationsUseCaseProvider.get(), getGroupTypesUseCaseProvider.get(), groupAllSelectedHolderProvider.get(), dispatcherProvider.get());
  }

  /**
   * The parameter order must match the private constructor and newInstance. Because all eight
   * types differ, a swapped argument fails to compile rather than wiring the wrong dependency.
   */
  public static GroupNotificationSettingsInteractor_Factory create(
      Provider<GroupRepository> groupRepositoryProvider,
      Provider<GetGroupsUseCase> getGroupsUseCaseProvider,
      Provider<SearchGroupsUseCase> searchGroupsUseCaseProvider,
      Provider<ConfigureGroupNotificationsUseCase> configureGroupNotificationsUseCaseProvider,
      Provider<ConfigureAllGroupNotificationsUseCase> configureAllGroupNotificationsUseCaseProvider,
      Provider<GetGroupTypesUseCase> getGroupTypesUseCaseProvider,
      Provider<GroupAllSelectedHolder> groupAllSelectedHolderProvider,
      Provider<CoroutineDispatcher> dispatcherProvider) {
    return new GroupNotificationSettingsInteractor_Factory(groupRepositoryProvider, getGroupsUseCaseProvider, searchGroupsUseCaseProvider, configureGroupNotificationsUseCaseProvider, configureAllGroupNotificationsUseCaseProvider, getGroupTypesUseCaseProvider, groupAllSelectedHolderProvider, dispatcherProvider);
  }

  /**
   * Builds an interactor from ready instances without touching any provider; get() is this method
   * fed by the eight providers.
   */
  public static GroupNotificationSettingsInteractor newInstance(
      GroupRepository groupRepository, GetGroupsUseCase getGroupsUseCase,
      SearchGroupsUseCase searchGroupsUseCase,
      ConfigureGroupNotificationsUseCase configureGroupNotificationsUseCase,
      ConfigureAllGroupNotificationsUseCase configureAllGroupNotificationsUseCase,
      GetGroupTypesUseCase getGroupTypesUseCase,
      GroupAllSelectedHolder groupAllSelectedHolder, CoroutineDispatcher dispatcher) {
    return new GroupNotificationSettingsInteractor(groupRepository, getGroupsUseCase, searchGroupsUseCase, configureGroupNotificationsUseCase, configureAllGroupNotificationsUseCase, getGroupTypesUseCase, groupAllSelectedHolder, dispatcher);
  }
}
