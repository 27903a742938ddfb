package com.vallelix;

import com.vallelix.api.webservice.GroupService;
import com.vallelix.api.webservice.PostableTypesService;
import com.vallelix.api.webservice.SearchService;
import com.vallelix.api.webservice.VallelixService;
import com.vallelix.api.webservice.UserService;
import com.vallelix.dagger.modules.DispatcherModule_ProvidesIoDispatcherFactory;
import com.vallelix.feature.avatar.AvatarImageOptionsInteractorDelegate;
import com.vallelix.feature.coverimage.CoverImageOptionsInteractorDelegate;
import com.vallelix.feature.groups.GroupDetailsInteractor;
import com.vallelix.feature.groupselection.GroupSelectionInteractor;
import com.vallelix.feature.groupselection.peoplefilter.GroupSelectionForPeopleFilterInteractor;
import com.vallelix.feature.groupselection.peoplefilter.GroupSelectionForPeopleFilterViewModel;
import com.vallelix.feature.groupselection.recipients.GroupSelectionForRecipientPickerInteractor;
import com.vallelix.feature.groupselection.recipients.GroupSelectionForRecipientPickerViewModel;
import com.vallelix.feature.groupselection.taskassignees.ExtractGroupAssigneesFromTaskUseCase;
import com.vallelix.feature.groupselection.taskassignees.GroupSelectionForTaskAssigneesInteractor;
import com.vallelix.feature.groupselection.taskassignees.GroupSelectionForTaskAssigneesViewModel;
import com.vallelix.feature.groupselection.taskassignees.GroupSelectionTaskAssigneesRepository;
import com.vallelix.feature.groupselection.util.GroupSelectionStringProvider;
import com.vallelix.feature.groupselection.util.GroupSelectionUiMapper;
import com.vallelix.feature.journeys.GetJourneysAvailabilityUseCase;
import com.vallelix.feature.options.group.GetGroupOptionsUseCase;
import com.vallelix.feature.options.group.GroupOptionsInteractor;
import com.vallelix.feature.options.group.GroupOptionsMapper;
import com.vallelix.feature.options.group.GroupOptionsStringProvider;
import com.vallelix.feature.profile.group.GroupProfileInteractor;
import com.vallelix.feature.profile.group.details.GroupProfileDetailsInteractor;
import com.vallelix.feature.profile.options.GetProfileOptionsUseCase;
import com.vallelix.feature.profile.options.ProfileOptionStringProvider;
import com.vallelix.feature.profile.options.ProfileOptionsInteractorDelegate;
import com.vallelix.feature.search.global.SearchSuggestionsUiMapper;
import com.vallelix.feature.search.global.drilldown.GlobalSearchDrilldownInteractor;
import com.vallelix.feature.search.global.drilldown.delegate.GlobalSearchTypeInteractorDelegate;
import com.vallelix.feature.search.global.results.GlobalSearchResultsInteractor;
import com.vallelix.feature.search.global.usecase.GlobalSearchUseCase;
import com.vallelix.feature.settings.notification.NotificationSettingMapper;
import com.vallelix.feature.settings.notification.group.GroupAllSelectedHolder;
import com.vallelix.feature.settings.notification.group.GroupNotificationSettingsInteractor;
import com.vallelix.storage.IDBHandler;
import com.vallelix.storage.repository.GroupRepository;
import com.vallelix.storage.repository.RecipientGroupRepository;
import com.vallelix.storage.repository.SharedPreferenceRepository;
import com.vallelix.storage.repository.UserRepository;
import com.vallelix.storage.repository.featuretoggle.FeatureToggleRepositoryCo;
import com.vallelix.storage.repository.network.NetworkRepositoryCo;
import com.vallelix.storage.repository.network.NetworkRepositoryRx;
import com.vallelix.storage.repository.search.GlobalSearchAllResultsRepository;
import com.vallelix.storage.repository.search.GlobalSearchRepository;
import com.vallelix.storage.repository.search.SearchSuggestionsRepository;
import com.vallelix.usecase.CheckPermissionsUseCase;
import com.vallelix.usecase.ConfigureAllGroupNotificationsUseCase;
import com.vallelix.usecase.ConfigureGroupNotificationsUseCase;
import com.vallelix.usecase.FetchGroupUseCase;
import com.vallelix.usecase.GetComposeOptionsUseCase;
import com.vallelix.usecase.GetFeedbackFormUrlUseCase;
import com.vallelix.usecase.GetLocalizedGroupUseCase;
import com.vallelix.usecase.IconStringProvider;
import com.vallelix.usecase.JoinGroupUseCaseCo;
import com.vallelix.usecase.LeaveGroupUseCaseCo;
import com.vallelix.usecase.ResetGroupAvatarUseCase;
import com.vallelix.usecase.ResetGroupCoverImageUseCase;
import com.vallelix.usecase.ResetUserAvatarUseCase;
import com.vallelix.usecase.ResetUserCoverImageUseCase;
import com.vallelix.usecase.SearchGroupsUseCase;
import com.vallelix.usecase.UpdateGroupAvatarUseCase;
import com.vallelix.usecase.UpdateGroupCoverUseCase;
import com.vallelix.usecase.UpdateUserAvatarUseCase;
import com.vallelix.usecase.UpdateUserCoverUseCase;
import com.vallelix.usecase.group.GetGroupUseCase;
import com.vallelix.usecase.group.GroupDetailEmbedProvider;
import com.vallelix.usecase.search.GetSuggestionsUseCase;
import com.vallelix.util.DateTimeProvider;
import com.vallelix.util.FileUtils;
import com.vallelix.util.Logger;
import com.vallelix.util.SharedStorageUtils;
import com.vallelix.viewmodel.groups.GroupsListInteractor;
import dagger.hilt.android.internal.modules.ApplicationContextModule_ProvideContextFactory;
import dagger.internal.Provider;

/**
 * Hilt singleton component holding the per-ViewModel graph below; every factory method here builds
 * a fresh object graph on each call, and only the objects taken through a Provider's get() can be
 * shared.
 */
public final class DaggerVallelixApplication_HiltComponents_SingletonC {
  /**
   * ViewModel-scoped part of the graph. Objects built by its methods live only as long as the
   * caller keeps them; nothing here caches a result, so two calls to the same method return two
   * distinct instances.
   */
  private static final class ViewModelCImpl extends VallelixApplication_HiltComponents.ViewModelC {
    /**
     * Parent component whose providers supply the application-wide objects; every method below
     * reaches shared repositories and services through it.
     */
    private final SingletonCImpl singletonCImpl;

    /**
     * Raw Provider, so get() returns Object and callers cast to CheckPermissionsUseCase; the cast
     * must match what this provider is bound to or the call fails at runtime with a
     * ClassCastException.
     */
    Provider checkPermissionsUseCaseProvider;

    /**
     * Same raw-Provider rule as above: callers cast the result of get() to FetchGroupUseCase.
     */
    Provider fetchGroupUseCaseProvider;

    GetFeedbackFormUrlUseCase getFeedbackFormUrlUseCase() {
      // Takes both the Rx and the coroutine network repositories, so changing the binding of
      // either one affects this use case.
      return new GetFeedbackFormUrlUseCase((NetworkRepositoryRx) singletonCImpl.networkRepositoryRxProvider.get(), (NetworkRepositoryCo) singletonCImpl.networkRepositoryCoProvider.get(), (UserRepository) singletonCImpl.userRepositoryProvider.get());
    }

    GetLocalizedGroupUseCase getLocalizedGroupUseCase() {
      // Builds a new group-types use case on every call rather than sharing one, so any state it
      // holds is not shared with other consumers.
      return new GetLocalizedGroupUseCase(getGroupTypesUseCase());
    }

    GlobalSearchTypeInteractorDelegate globalSearchTypeInteractorDelegate() {
      // Argument order must match the constructor exactly; several arguments are built fresh here
      // (search, feedback URL, localized group), while repositories, feature toggles and shared
      // storage come from parent providers and may be shared across screens.
      return new GlobalSearchTypeInteractorDelegate(globalSearchForAllResultsUseCase(), (GlobalSearchAllResultsRepository) singletonCImpl.globalSearchAllResultsRepositoryProvider.get(), getFeedbackFormUrlUseCase(), (FeatureToggleRepositoryCo) singletonCImpl.featureToggleRepositoryCoProvider.get(), (CheckPermissionsUseCase) checkPermissionsUseCaseProvider.get(), getLocalizedGroupUseCase(), DispatcherModule_ProvidesIoDispatcherFactory.providesIoDispatcher(), (SharedStorageUtils) singletonCImpl.provideSharedStorageUtilsProvider.get());
    }

    GlobalSearchDrilldownInteractor globalSearchDrilldownInteractor() {
      // A new delegate, with its own fresh sub-graph, is created for every drilldown interactor.
      return new GlobalSearchDrilldownInteractor(globalSearchTypeInteractorDelegate());
    }

    SearchSuggestionsUiMapper searchSuggestionsUiMapper() {
      // Uses the application context, not an activity context, so the mapper can outlive a screen
      // without holding onto it.
      return new SearchSuggestionsUiMapper(dateUtil(), ApplicationContextModule_ProvideContextFactory.provideContext(singletonCImpl.applicationContextModule));
    }

    GetSuggestionsUseCase getSuggestionsUseCase() {
      // The suggestions repository passed here comes from the same provider that
      // globalSearchResultsInteractor below also reads.
      return new GetSuggestionsUseCase((SearchService) singletonCImpl.provideSearchServiceProvider.get(), (SearchSuggestionsRepository) singletonCImpl.searchSuggestionsRepositoryProvider.get(), getGroupTypesUseCase());
    }

    GlobalSearchResultsInteractor globalSearchResultsInteractor() {
      // The suggestions repository appears twice in this graph, once inside getSuggestionsUseCase
      // and once directly; whether both are the same instance depends on how its provider is
      // scoped.
      return new GlobalSearchResultsInteractor((GlobalSearchUseCase) singletonCImpl.globalSearchUseCaseProvider.get(), getSuggestionsUseCase(), getFeedbackFormUrlUseCase(), (CheckPermissionsUseCase) checkPermissionsUseCaseProvider.get(), (GlobalSearchRepository) singletonCImpl.globalSearchRepositoryProvider.get(), (SearchSuggestionsRepository) singletonCImpl.searchSuggestionsRepositoryProvider.get(), (FeatureToggleRepositoryCo) singletonCImpl.featureToggleRepositoryCoProvider.get(), getLocalizedGroupUseCase(), DispatcherModule_ProvidesIoDispatcherFactory.providesIoDispatcher());
    }

    ConfigureGroupNotificationsUseCase configureGroupNotificationsUseCase() {
      // GroupDetailEmbedProvider is created with new, so each use case gets its own instance and
      // it is not resolved from the graph.
      return new ConfigureGroupNotificationsUseCase((GroupService) singletonCImpl.provideGroupServiceProvider.get(), (GroupRepository) singletonCImpl.groupRepositoryProvider.get(), (IDBHandler) singletonCImpl.provideIDbHandlerProvider.get(), new GroupDetailEmbedProvider());
    }

    GroupDetailsInteractor groupDetailsInteractor() {
      return new GroupDetailsInteractor((FetchGroupUseCase) fetchGroupUseCaseProvider.get(), getGroupTypesUseCase());
    }

    SearchGroupsUseCase searchGroupsUseCase() {
      // Passes two group repositories: one built by the groupRepository() factory method and one
      // from groupRepositoryProvider. The two may be distinct instances, so the constructor order
      // must stay as shown.
      return new SearchGroupsUseCase((VallelixService) singletonCImpl.provideVallelixServiceProvider.get(), singletonCImpl.groupRepository(), (GroupRepository) singletonCImpl.groupRepositoryProvider.get(), DispatcherModule_ProvidesIoDispatcherFactory.providesIoDispatcher());
    }

    ConfigureAllGroupNotificationsUseCase configureAllGroupNotificationsUseCase() {
      return new ConfigureAllGroupNotificationsUseCase((GroupService) singletonCImpl.provideGroupServiceProvider.get());
    }

    GroupNotificationSettingsInteractor groupNotificationSettingsInteractor() {
      // The all-selected holder comes from the parent provider, so selection state placed in it
      // may be visible beyond this one interactor.
      return new GroupNotificationSettingsInteractor((GroupRepository) singletonCImpl.groupRepositoryProvider.get(), getGroupsUseCase(), searchGroupsUseCase(), configureGroupNotificationsUseCase(), configureAllGroupNotificationsUseCase(), getGroupTypesUseCase(), (GroupAllSelectedHolder) singletonCImpl.groupAllSelectedHolderProvider.get(), DispatcherModule_ProvidesIoDispatcherFactory.providesIoDispatcher());
    }

    NotificationSettingMapper notificationSettingMapper() {
      return new NotificationSettingMapper(ApplicationContextModule_ProvideContextFactory.provideContext(singletonCImpl.applicationContextModule));
    }

    GetGroupOptionsUseCase getGroupOptionsUseCase() {
      return new GetGroupOptionsUseCase((GroupRepository) singletonCImpl.groupRepositoryProvider.get(), getGroupTypesUseCase());
    }

    GroupOptionsInteractor groupOptionsInteractor() {
      // The dispatcher comes first here, unlike most constructors in this class, which take it
      // last.
      return new GroupOptionsInteractor(DispatcherModule_ProvidesIoDispatcherFactory.providesIoDispatcher(), getGroupOptionsUseCase());
    }

    GroupOptionsStringProvider groupOptionsStringProvider() {
      return new GroupOptionsStringProvider(ApplicationContextModule_ProvideContextFactory.provideContext(singletonCImpl.applicationContextModule));
    }

    GroupOptionsMapper groupOptionsMapper() {
      return new GroupOptionsMapper(groupOptionsStringProvider());
    }

    GetGroupUseCase getGroupUseCase() {
      // Also built fresh each time, so several cover and avatar use cases in one group profile
      // graph each hold a separate GetGroupUseCase.
      return new GetGroupUseCase((GroupService) singletonCImpl.provideGroupServiceProvider.get(), (GroupRepository) singletonCImpl.groupRepositoryProvider.get(), (IDBHandler) singletonCImpl.provideIDbHandlerProvider.get(), new GroupDetailEmbedProvider());
    }

    GroupProfileDetailsInteractor groupProfileDetailsInteractor() {
      return new GroupProfileDetailsInteractor(getGroupUseCase(), (GroupRepository) singletonCImpl.groupRepositoryProvider.get(), (SharedPreferenceRepository) singletonCImpl.sharedPreferenceRepositoryProvider.get(), getGroupTypesUseCase(), DispatcherModule_ProvidesIoDispatcherFactory.providesIoDispatcher());
    }

    GetComposeOptionsUseCase getComposeOptionsUseCase() {
      return new GetComposeOptionsUseCase((PostableTypesService) singletonCImpl.providePostableTypesServiceProvider.get(), DispatcherModule_ProvidesIoDispatcherFactory.providesIoDispatcher());
    }

    LeaveGroupUseCaseCo leaveGroupUseCaseCo() {
      return new LeaveGroupUseCaseCo((IDBHandler) singletonCImpl.provideIDbHandlerProvider.get(), (GroupRepository) singletonCImpl.groupRepositoryProvider.get(), (VallelixService) singletonCImpl.provideVallelixServiceProvider.get(), DispatcherModule_ProvidesIoDispatcherFactory.providesIoDispatcher());
    }

    JoinGroupUseCaseCo joinGroupUseCaseCo() {
      return new JoinGroupUseCaseCo((GroupRepository) singletonCImpl.groupRepositoryProvider.get(), (IDBHandler) singletonCImpl.provideIDbHandlerProvider.get(), (VallelixService) singletonCImpl.provideVallelixServiceProvider.get(), DispatcherModule_ProvidesIoDispatcherFactory.providesIoDispatcher());
    }

    GetProfileOptionsUseCase getProfileOptionsUseCase() {
      return new GetProfileOptionsUseCase((UserRepository) singletonCImpl.userRepositoryProvider.get(), (GroupRepository) singletonCImpl.groupRepositoryProvider.get());
    }

    ProfileOptionsInteractorDelegate profileOptionsInteractorDelegate() {
      return new ProfileOptionsInteractorDelegate(getProfileOptionsUseCase(), (GroupRepository) singletonCImpl.groupRepositoryProvider.get(), (SharedPreferenceRepository) singletonCImpl.sharedPreferenceRepositoryProvider.get(), getGroupTypesUseCase(), new Logger(), DispatcherModule_ProvidesIoDispatcherFactory.providesIoDispatcher());
    }

    UpdateUserCoverUseCase updateUserCoverUseCase() {
      // Passes the factory-built userRepository(), not userRepositoryProvider, unlike the reset
      // use cases below, which take both.
      return new UpdateUserCoverUseCase(singletonCImpl.fileRepository(), singletonCImpl.userRepository(), new DateTimeProvider());
    }

    UpdateGroupCoverUseCase updateGroupCoverUseCase() {
      return new UpdateGroupCoverUseCase((GroupService) singletonCImpl.provideGroupServiceProvider.get(), getGroupUseCase());
    }

    ResetUserCoverImageUseCase resetUserCoverImageUseCase() {
      // Receives a UserRepository from the provider and another from the factory method; the two
      // arguments are not interchangeable even though their names are similar.
      return new ResetUserCoverImageUseCase((UserRepository) singletonCImpl.userRepositoryProvider.get(), singletonCImpl.userRepository(), (UserService) singletonCImpl.provideUserServiceProvider.get(), new DateTimeProvider());
    }

    ResetGroupCoverImageUseCase resetGroupCoverImageUseCase() {
      return new ResetGroupCoverImageUseCase((GroupService) singletonCImpl.provideGroupServiceProvider.get(), getGroupUseCase());
    }

    CoverImageOptionsInteractorDelegate coverImageOptionsInteractorDelegate() {
      return new CoverImageOptionsInteractorDelegate((UserRepository) singletonCImpl.userRepositoryProvider.get(), (GroupRepository) singletonCImpl.groupRepositoryProvider.get(), updateUserCoverUseCase(), updateGroupCoverUseCase(), resetUserCoverImageUseCase(), resetGroupCoverImageUseCase(), (SharedPreferenceRepository) singletonCImpl.sharedPreferenceRepositoryProvider.get(), DispatcherModule_ProvidesIoDispatcherFactory.providesIoDispatcher());
    }

    UpdateUserAvatarUseCase updateUserAvatarUseCase() {
      return new UpdateUserAvatarUseCase(singletonCImpl.fileRepository(), singletonCImpl.userRepository(), new DateTimeProvider(), new Logger());
    }

    UpdateGroupAvatarUseCase updateGroupAvatarUseCase() {
      return new UpdateGroupAvatarUseCase(singletonCImpl.fileRepository(), (GroupService) singletonCImpl.provideGroupServiceProvider.get(), getGroupUseCase());
    }

    ResetUserAvatarUseCase resetUserAvatarUseCase() {
      return new ResetUserAvatarUseCase((UserRepository) singletonCImpl.userRepositoryProvider.get(), singletonCImpl.userRepository(), new DateTimeProvider());
    }

    ResetGroupAvatarUseCase resetGroupAvatarUseCase() {
      return new ResetGroupAvatarUseCase((GroupService) singletonCImpl.provideGroupServiceProvider.get(), getGroupUseCase());
    }

    AvatarImageOptionsInteractorDelegate avatarImageOptionsInteractorDelegate() {
      // The largest delegate; eleven positional arguments, so a reorder in its constructor
      // silently changes which object lands where only when the types coincide, such as the two
      // group-related use cases.
      return new AvatarImageOptionsInteractorDelegate((UserRepository) singletonCImpl.userRepositoryProvider.get(), (GroupRepository) singletonCImpl.groupRepositoryProvider.get(), updateUserAvatarUseCase(), updateGroupAvatarUseCase(), resetUserAvatarUseCase(), resetGroupAvatarUseCase(), fileHelper(), (FileUtils) singletonCImpl.provideFileUtilsProvider.get(), new Logger(), (SharedPreferenceRepository) singletonCImpl.sharedPreferenceRepositoryProvider.get(), DispatcherModule_ProvidesIoDispatcherFactory.providesIoDispatcher());
    }

    GroupProfileInteractor groupProfileInteractor() {
      // Root of the group profile graph. Each call builds a fresh set of join, leave,
      // notification, option, cover and avatar objects, some of them, such as GetGroupUseCase,
      // several times over.
      return new GroupProfileInteractor(getGroupUseCase(), (GroupRepository) singletonCImpl.groupRepositoryProvider.get(), (SharedPreferenceRepository) singletonCImpl.sharedPreferenceRepositoryProvider.get(), getGroupTypesUseCase(), (UserRepository) singletonCImpl.userRepositoryProvider.get(), getComposeOptionsUseCase(), leaveGroupUseCaseCo(), configureGroupNotificationsUseCase(), joinGroupUseCaseCo(), profileOptionsInteractorDelegate(), coverImageOptionsInteractorDelegate(), avatarImageOptionsInteractorDelegate(), DispatcherModule_ProvidesIoDispatcherFactory.providesIoDispatcher());
    }

    ProfileOptionStringProvider profileOptionStringProvider() {
      return new ProfileOptionStringProvider(ApplicationContextModule_ProvideContextFactory.provideContext(singletonCImpl.applicationContextModule));
    }

    IconStringProvider iconStringProvider() {
      return new IconStringProvider(ApplicationContextModule_ProvideContextFactory.provideContext(singletonCImpl.applicationContextModule));
    }

    GroupSelectionStringProvider groupSelectionStringProvider() {
      // String and recipient providers are recreated per call, so mappers and view models built
      // together do not share those instances.
      return new GroupSelectionStringProvider(singletonCImpl.stringProvider(), recipientsStringProvider());
    }

    GroupSelectionUiMapper groupSelectionUiMapper() {
      return new GroupSelectionUiMapper(iconStringProvider(), recipientsStringProvider(), groupSelectionStringProvider());
    }

    GroupSelectionForPeopleFilterViewModel groupSelectionForPeopleFilterViewModel() {
      // Four of these arguments build their own recipientsStringProvider in turn, so one view
      // model ends up holding several separate copies of it.
      return new GroupSelectionForPeopleFilterViewModel(recipientsStringProvider(), iconStringProvider(), groupSelectionUiMapper(), groupSelectionStringProvider());
    }

    GroupSelectionForRecipientPickerViewModel groupSelectionForRecipientPickerViewModel() {
      return new GroupSelectionForRecipientPickerViewModel(recipientsStringProvider(), groupSelectionUiMapper(), groupSelectionStringProvider());
    }

    GroupSelectionForTaskAssigneesViewModel groupSelectionForTaskAssigneesViewModel() {
      return new GroupSelectionForTaskAssigneesViewModel(groupSelectionUiMapper(), groupSelectionStringProvider());
    }

    /**
     * Reads the group repository, the user repository and shared storage through parent providers,
     * so any state kept in those is shared.
     */
    GroupSelectionForPeopleFilterInteractor groupSelectionForPeopleFilterInteractor(
        ) {
      return new GroupSelectionForPeopleFilterInteractor(getGroupsUseCase(), (GroupRepository) singletonCImpl.groupRepositoryProvider.get(), getGroupTypesUseCase(), (UserRepository) singletonCImpl.userRepositoryProvider.get(), (SharedStorageUtils) singletonCImpl.provideSharedStorageUtilsProvider.get());
    }

    GroupSelectionForRecipientPickerInteractor groupSelectionForRecipientPickerInteractor(
        ) {
      // Only this group-selection variant depends on network state and on the recipient group
      // repository.
      return new GroupSelectionForRecipientPickerInteractor(getGroupTypesUseCase(), loadRecipientGroupsUseCase(), (RecipientGroupRepository) singletonCImpl.recipientGroupRepositoryProvider.get(), (SharedPreferenceRepository) singletonCImpl.sharedPreferenceRepositoryProvider.get(), (NetworkRepositoryCo) singletonCImpl.networkRepositoryCoProvider.get());
    }

    GroupSelectionForTaskAssigneesInteractor groupSelectionForTaskAssigneesInteractor(
        ) {
      // Task-assignee sources come from parent-scoped providers, so cached assignee data may be
      // shared across screens.
      return new GroupSelectionForTaskAssigneesInteractor(getGroupTypesUseCase(), (GroupSelectionTaskAssigneesRepository) singletonCImpl.groupSelectionTaskAssigneesRepositoryProvider.get(), (ExtractGroupAssigneesFromTaskUseCase) singletonCImpl.extractGroupAssigneesFromTaskUseCaseProvider.get(), DispatcherModule_ProvidesIoDispatcherFactory.providesIoDispatcher(), (SharedStorageUtils) singletonCImpl.provideSharedStorageUtilsProvider.get());
    }

    GroupSelectionInteractor groupSelectionInteractor() {
      // All three mode-specific interactors are built eagerly here even if only one mode is used.
      return new GroupSelectionInteractor(groupSelectionForPeopleFilterInteractor(), groupSelectionForRecipientPickerInteractor(), groupSelectionForTaskAssigneesInteractor());
    }

    GroupsListInteractor groupsListInteractor() {
      // Join and leave use cases are new instances each call and are not shared with the ones held
      // by groupProfileInteractor.
      return new GroupsListInteractor(getGroupsUseCase(), searchGroupsUseCase(), joinGroupUseCaseCo(), leaveGroupUseCaseCo(), (GroupRepository) singletonCImpl.groupRepositoryProvider.get());
    }

    GetJourneysAvailabilityUseCase getJourneysAvailabilityUseCase() {
      return new GetJourneysAvailabilityUseCase(journeysRepository());
    }
  }
}
