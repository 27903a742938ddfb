package com.vallelix;

import com.vallelix.api.webservice.GroupService;
import com.vallelix.api.webservice.VallelixServiceCo;
import com.vallelix.api.webservice.TaskService;
import com.vallelix.api.webservice.TimelineService;
import com.vallelix.dagger.modules.DispatcherModule_ProvidesIoDispatcherFactory;
import com.vallelix.feature.legaldocuments.usecase.GetTermsAndConditionsUseCase;
import com.vallelix.feature.profile.user.UserProfileInteractor;
import com.vallelix.feature.profile.user.details.UserProfileDetailsInteractor;
import com.vallelix.feature.profile.user.organizations.UserProfileOrganizationsInteractor;
import com.vallelix.feature.task2.filter.TaskApiParamMapper;
import com.vallelix.feature.task2.filter.TaskFilterRepository;
import com.vallelix.feature.task2.list.TaskListInteractor;
import com.vallelix.feature.task2.usecase.FetchTasksWithFiltersUseCase;
import com.vallelix.feature.task2.usecase.TaskStringProvider;
import com.vallelix.feature.tasks.compose.ComposeTaskRepository;
import com.vallelix.feature.tasks.data.TaskRepository;
import com.vallelix.feature.tasks.detail.TaskDetailInteractor;
import com.vallelix.feature.tasks.home.TasksInteractor;
import com.vallelix.feature.tasks.home.TasksTabCountRepository;
import com.vallelix.feature.tasks.sorting.TaskSortAndFilterInteractor;
import com.vallelix.feature.tasks.sorting.TaskSortAndFilterRepository;
import com.vallelix.feature.tasks.usecase.CalculateTasksDueDateFilterUseCase;
import com.vallelix.feature.tasks.usecase.DeleteTaskUseCase;
import com.vallelix.feature.tasks.usecase.FetchAndStoreTaskUseCase;
import com.vallelix.feature.tasks.usecase.FetchAndStoreTasksUseCase;
import com.vallelix.feature.tasks.usecase.LoadTasksTabCountUseCase;
import com.vallelix.feature.tasks.usecase.ObserveTaskSortAndFilterUseCase;
import com.vallelix.feature.tasks.usecase.UndoDeleteTaskUseCase;
import com.vallelix.feature.tasks.usecase.UpdateTaskStatusUseCase;
import com.vallelix.feature.threads.ThreadInteractor;
import com.vallelix.feature.userlist.UserListInteractor;
import com.vallelix.service.MembershipsService;
import com.vallelix.service.NotificationBus;
import com.vallelix.service.PresenceService;
import com.vallelix.service.TimelineWatcher;
import com.vallelix.storage.IDBHandler;
import com.vallelix.storage.repository.DBUpdateTrigger;
import com.vallelix.storage.repository.GroupRepository;
import com.vallelix.storage.repository.MessageRepository;
import com.vallelix.storage.repository.PinnedMessagesRepository;
import com.vallelix.storage.repository.PresenceDndRepository;
import com.vallelix.storage.repository.SharedPreferenceRepository;
import com.vallelix.storage.repository.TimelineRepository;
import com.vallelix.storage.repository.UserRepository;
import com.vallelix.storage.repository.featuretoggle.FeatureToggleRepositoryCo;
import com.vallelix.storage.repository.group.UserOrganizationsRepository;
import com.vallelix.storage.repository.message.MessageTranslationRepository;
import com.vallelix.storage.repository.network.NetworkRepositoryCo;
import com.vallelix.usecase.GetActiveUserUseCaseCo;
import com.vallelix.usecase.GetTimelineFlowUseCase;
import com.vallelix.usecase.ListenForTaskUpdatesUseCase;
import com.vallelix.usecase.ListenForTimelineUpdatesUseCase;
import com.vallelix.usecase.LoadMessageUseCase;
import com.vallelix.usecase.LoadMessageWithTranslationUseCase;
import com.vallelix.usecase.LoadPinnedMessagesUseCase;
import com.vallelix.usecase.LoadTimelineUseCase;
import com.vallelix.usecase.MessageReactionLocalUpdateUseCase;
import com.vallelix.usecase.feed.FlushFeedUseCase;
import com.vallelix.usecase.feed.SelectFeedSortingUseCase;
import com.vallelix.usecase.group.GetUserOrganizationsUseCase;
import com.vallelix.usecase.userpreference.ListenForATPreferenceUpdatesUseCase;
import com.vallelix.util.Logger;
import com.vallelix.util.SharedStorageUtils;
import com.vallelix.viewmodel.timeline.TimelineInteractor;
import com.vallelix.viewmodel.update.UpdateInteractor;
import dagger.hilt.android.internal.modules.ApplicationContextModule_ProvideContextFactory;
import dagger.internal.Provider;

/**
 * Dagger-generated singleton component. The view model implementation builds its interactors
 * and use cases from the singleton's providers.
 */
public final class DaggerVallelixApplication_HiltComponents_SingletonC {
  /**
   * Every factory method here builds a new graph on each call; only values fetched through a
   * singletonCImpl provider, or through this class's two Provider fields, come from a provider
   * rather than a fresh constructor call, so two interactors built here share those objects but
   * not the use cases made inline.
   */
  private static final class ViewModelCImpl extends VallelixApplication_HiltComponents.ViewModelC {
    /**
     * All singleton-scoped dependencies are reached through this reference; it must be set before
     * any factory method runs, or the first provider lookup throws a NullPointerException.
     */
    private final SingletonCImpl singletonCImpl;

    /**
     * Raw Provider, so every get() result is cast at the call site; the cast must match the type
     * the provider yields or it fails at run time with a ClassCastException.
     */
    Provider loadMessageUseCaseProvider;

    Provider loadMessageWithTranslationUseCaseProvider;

    /**
     * Takes the same TaskRepository singleton as the detail and list screens, so a status change
     * written through it is seen by any interactor reading that repository.
     */
    UpdateTaskStatusUseCase updateTaskStatusUseCase() {
      return new UpdateTaskStatusUseCase((TaskService) singletonCImpl.provideTaskServiceProvider.get(), (TaskRepository) singletonCImpl.taskRepositoryProvider.get(), (IDBHandler) singletonCImpl.provideIDbHandlerProvider.get(), (TasksTabCountRepository) singletonCImpl.tasksTabCountRepositoryProvider.get());
    }

    /**
     * Calls getLocalAssociatedTasksUseCase() afresh, so each DeleteTaskUseCase gets its own
     * instance of that helper.
     */
    DeleteTaskUseCase deleteTaskUseCase() {
      return new DeleteTaskUseCase((TaskService) singletonCImpl.provideTaskServiceProvider.get(), (TaskRepository) singletonCImpl.taskRepositoryProvider.get(), getLocalAssociatedTasksUseCase(), (TasksTabCountRepository) singletonCImpl.tasksTabCountRepositoryProvider.get());
    }

    /**
     * Builds a new UpdateTaskStatusUseCase and DeleteTaskUseCase for this interactor; they are not
     * shared with the ones built for TasksInteractor.
     */
    TaskDetailInteractor taskDetailInteractor() {
      return new TaskDetailInteractor((TaskRepository) singletonCImpl.taskRepositoryProvider.get(), (FetchAndStoreTaskUseCase) singletonCImpl.fetchAndStoreTaskUseCaseProvider.get(), (ListenForTaskUpdatesUseCase) singletonCImpl.listenForTaskUpdatesUseCaseProvider.get(), (SharedStorageUtils) singletonCImpl.provideSharedStorageUtilsProvider.get(), updateTaskStatusUseCase(), deleteTaskUseCase(), (UserRepository) singletonCImpl.userRepositoryProvider.get(), (FeatureToggleRepositoryCo) singletonCImpl.featureToggleRepositoryCoProvider.get(), singletonCImpl.analyticsWrapper(), messageActionsInteractorDelegate(), (NetworkRepositoryCo) singletonCImpl.networkRepositoryCoProvider.get(), (MessageRepository) singletonCImpl.messageRepositoryProvider.get(), getMessageActiveTranslationUseCase());
    }

    /**
     * Uses taskRepositoryProvider2, the repository from the task2 package, not the
     * taskRepositoryProvider one from the tasks package; mixing them would hand the wrong
     * repository type to the constructor and fail the cast.
     */
    FetchTasksWithFiltersUseCase fetchTasksWithFiltersUseCase() {
      return new FetchTasksWithFiltersUseCase((TaskService) singletonCImpl.provideTaskServiceProvider.get(), (com.vallelix.feature.task2.data.TaskRepository) singletonCImpl.taskRepositoryProvider2.get(), singletonCImpl.saveMessageAutoTranslationUseCase());
    }

    /**
     * Named with a 2 only to tell it apart from updateTaskStatusUseCase(), which builds the class
     * of the same simple name from the tasks package; the argument order differs between the two
     * constructors.
     */
    com.vallelix.feature.task2.usecase.UpdateTaskStatusUseCase updateTaskStatusUseCase2() {
      return new com.vallelix.feature.task2.usecase.UpdateTaskStatusUseCase((com.vallelix.feature.task2.data.TaskRepository) singletonCImpl.taskRepositoryProvider2.get(), (TaskService) singletonCImpl.provideTaskServiceProvider.get(), (IDBHandler) singletonCImpl.provideIDbHandlerProvider.get());
    }

    /**
     * TaskApiParamMapper is constructed inline with no arguments, so each TaskListInteractor gets
     * its own mapper.
     */
    TaskListInteractor taskListInteractor() {
      return new TaskListInteractor((com.vallelix.feature.task2.data.TaskRepository) singletonCImpl.taskRepositoryProvider2.get(), fetchTasksWithFiltersUseCase(), updateTaskStatusUseCase2(), (SharedPreferenceRepository) singletonCImpl.sharedPreferenceRepositoryProvider.get(), (TaskFilterRepository) singletonCImpl.taskFilterRepositoryProvider.get(), new TaskApiParamMapper(), (UserRepository) singletonCImpl.userRepositoryProvider.get(), (MessageTranslationRepository) singletonCImpl.messageTranslationRepositoryProvider.get(), (NetworkRepositoryCo) singletonCImpl.networkRepositoryCoProvider.get(), DispatcherModule_ProvidesIoDispatcherFactory.providesIoDispatcher());
    }

    /**
     * Receives the application Context through the Hilt context module, not an activity context.
     */
    TaskStringProvider taskStringProvider() {
      return new TaskStringProvider(ApplicationContextModule_ProvideContextFactory.provideContext(singletonCImpl.applicationContextModule));
    }

    /**
     * Not scoped: each call makes a new repository, so the sort and filter interactor and its
     * observe use case hold two separate instances over the same IDBHandler and DBUpdateTrigger.
     */
    TaskSortAndFilterRepository taskSortAndFilterRepository() {
      return new TaskSortAndFilterRepository((IDBHandler) singletonCImpl.provideIDbHandlerProvider.get(), (DBUpdateTrigger) singletonCImpl.dBUpdateTriggerProvider.get(), DispatcherModule_ProvidesIoDispatcherFactory.providesIoDispatcher());
    }

    /**
     * Wraps a fresh TaskSortAndFilterRepository rather than one shared with its caller.
     */
    ObserveTaskSortAndFilterUseCase observeTaskSortAndFilterUseCase() {
      return new ObserveTaskSortAndFilterUseCase(taskSortAndFilterRepository());
    }

    /**
     * Builds its own getUserUseCaseCo(), separate from any other one passed to the same consumer.
     */
    GetActiveUserUseCaseCo getActiveUserUseCaseCo() {
      return new GetActiveUserUseCaseCo(getUserUseCaseCo());
    }

    /**
     * Passes getUserUseCaseCo() directly and again inside getActiveUserUseCaseCo(), giving two
     * distinct instances within this one interactor.
     */
    TaskSortAndFilterInteractor taskSortAndFilterInteractor() {
      return new TaskSortAndFilterInteractor(taskSortAndFilterRepository(), observeTaskSortAndFilterUseCase(), (FeatureToggleRepositoryCo) singletonCImpl.featureToggleRepositoryCoProvider.get(), tagsRepository(), getUserUseCaseCo(), getActiveUserUseCaseCo(), singletonCImpl.stringProvider(), (IDBHandler) singletonCImpl.provideIDbHandlerProvider.get());
    }

    /**
     * CalculateTasksDueDateFilterUseCase takes no arguments and is made inline, one per call.
     */
    FetchAndStoreTasksUseCase fetchAndStoreTasksUseCase() {
      return new FetchAndStoreTasksUseCase((TaskService) singletonCImpl.provideTaskServiceProvider.get(), (TaskRepository) singletonCImpl.taskRepositoryProvider.get(), getActiveUserUseCaseCo(), (MessageTranslationRepository) singletonCImpl.messageTranslationRepositoryProvider.get(), observeTaskSortAndFilterUseCase(), new CalculateTasksDueDateFilterUseCase(), (TasksTabCountRepository) singletonCImpl.tasksTabCountRepositoryProvider.get(), singletonCImpl.saveMessageAutoTranslationUseCase());
    }

    UndoDeleteTaskUseCase undoDeleteTaskUseCase() {
      return new UndoDeleteTaskUseCase((TaskService) singletonCImpl.provideTaskServiceProvider.get(), (TaskRepository) singletonCImpl.taskRepositoryProvider.get(), getLocalAssociatedTasksUseCase(), (TasksTabCountRepository) singletonCImpl.tasksTabCountRepositoryProvider.get());
    }

    /**
     * Builds its own FetchAndStoreTasksUseCase, so the tab count loader and TasksInteractor each
     * hold a separate instance.
     */
    LoadTasksTabCountUseCase loadTasksTabCountUseCase() {
      return new LoadTasksTabCountUseCase((SharedStorageUtils) singletonCImpl.provideSharedStorageUtilsProvider.get(), fetchAndStoreTasksUseCase());
    }

    /**
     * Builds fetchAndStoreTasksUseCase() once directly and once more inside
     * loadTasksTabCountUseCase(), so this interactor holds two instances of it.
     */
    TasksInteractor tasksInteractor() {
      return new TasksInteractor(fetchAndStoreTasksUseCase(), (FetchAndStoreTaskUseCase) singletonCImpl.fetchAndStoreTaskUseCaseProvider.get(), (TaskRepository) singletonCImpl.taskRepositoryProvider.get(), (ListenForTaskUpdatesUseCase) singletonCImpl.listenForTaskUpdatesUseCaseProvider.get(), (SharedStorageUtils) singletonCImpl.provideSharedStorageUtilsProvider.get(), updateTaskStatusUseCase(), (UserRepository) singletonCImpl.userRepositoryProvider.get(), getFeedbackFormUrlUseCase(), (FeatureToggleRepositoryCo) singletonCImpl.featureToggleRepositoryCoProvider.get(), deleteTaskUseCase(), observeTaskSortAndFilterUseCase(), undoDeleteTaskUseCase(), (MessageTranslationRepository) singletonCImpl.messageTranslationRepositoryProvider.get(), messageActionsInteractorDelegate(), (NetworkRepositoryCo) singletonCImpl.networkRepositoryCoProvider.get(), new CalculateTasksDueDateFilterUseCase(), (TasksTabCountRepository) singletonCImpl.tasksTabCountRepositoryProvider.get(), loadTasksTabCountUseCase(), (ComposeTaskRepository) singletonCImpl.composeTaskRepositoryProvider.get(), DispatcherModule_ProvidesIoDispatcherFactory.providesIoDispatcher());
    }

    /**
     * Uses singletonCImpl.networkRepository(), a method, rather than networkRepositoryCoProvider;
     * the two yield different types.
     */
    GetTermsAndConditionsUseCase getTermsAndConditionsUseCase() {
      return new GetTermsAndConditionsUseCase(singletonCImpl.networkRepository());
    }

    /**
     * The two message loaders come from this class's own Provider fields rather than from
     * singletonCImpl.
     */
    ThreadInteractor threadInteractor() {
      return new ThreadInteractor((LoadMessageWithTranslationUseCase) loadMessageWithTranslationUseCaseProvider.get(), (LoadMessageUseCase) loadMessageUseCaseProvider.get(), (MessageRepository) singletonCImpl.messageRepositoryProvider.get(), markMessageReadUseCaseRx(), messageActionsInteractorDelegate(), (FeatureToggleRepositoryCo) singletonCImpl.featureToggleRepositoryCoProvider.get(), (UserRepository) singletonCImpl.userRepositoryProvider.get(), (NetworkRepositoryCo) singletonCImpl.networkRepositoryCoProvider.get(), pronounsRepository(), initComposeCommentsUseCase(), (SharedStorageUtils) singletonCImpl.provideSharedStorageUtilsProvider.get(), attachmentsInteractorDelegate(), (MessageTranslationRepository) singletonCImpl.messageTranslationRepositoryProvider.get(), translateMessageUseCase(), DispatcherModule_ProvidesIoDispatcherFactory.providesIoDispatcher());
    }

    LoadTimelineUseCase loadTimelineUseCase() {
      return new LoadTimelineUseCase((VallelixServiceCo) singletonCImpl.provideVallelixServiceCoProvider.get(), (IDBHandler) singletonCImpl.provideIDbHandlerProvider.get(), dateUtil(), singletonCImpl.saveMessageAutoTranslationUseCase());
    }

    LoadPinnedMessagesUseCase loadPinnedMessagesUseCase() {
      return new LoadPinnedMessagesUseCase((TimelineService) singletonCImpl.provideTimelineServiceProvider.get(), (PinnedMessagesRepository) singletonCImpl.pinnedMessagesRepositoryProvider.get(), singletonCImpl.saveMessageAutoTranslationUseCase());
    }

    /**
     * Not scoped: each call makes a new watcher over the shared memberships service and
     * notification bus.
     */
    TimelineWatcher timelineWatcher() {
      return new TimelineWatcher((MembershipsService) singletonCImpl.membershipsServiceProvider.get(), (NotificationBus) singletonCImpl.notificationBusProvider.get());
    }

    MessageReactionLocalUpdateUseCase messageReactionLocalUpdateUseCase() {
      // A new Logger is created for each use case built here.
      return new MessageReactionLocalUpdateUseCase((IDBHandler) singletonCImpl.provideIDbHandlerProvider.get(), new Logger());
    }

    ListenForTimelineUpdatesUseCase listenForTimelineUpdatesUseCase() {
      // Uses singletonCImpl.messageRepository(), a method, while other interactors read
      // messageRepositoryProvider; whether these yield the same instance depends on that method.
      return new ListenForTimelineUpdatesUseCase((IDBHandler) singletonCImpl.provideIDbHandlerProvider.get(), timelineWatcher(), singletonCImpl.messageRepository(), deleteMessageUseCaseRx(), DispatcherModule_ProvidesIoDispatcherFactory.providesIoDispatcher(), new Logger(), loadPinnedMessagesUseCase(), messageReactionLocalUpdateUseCase());
    }

    /**
     * Builds a new FlushFeedUseCase on each call; TimelineInteractor receives one directly and
     * another inside selectFeedSortingUseCase().
     */
    FlushFeedUseCase flushFeedUseCase() {
      return new FlushFeedUseCase((IDBHandler) singletonCImpl.provideIDbHandlerProvider.get());
    }

    SelectFeedSortingUseCase selectFeedSortingUseCase() {
      return new SelectFeedSortingUseCase((TimelineRepository) singletonCImpl.timelineRepositoryProvider.get(), flushFeedUseCase());
    }

    GetTimelineFlowUseCase getTimelineFlowUseCase() {
      return new GetTimelineFlowUseCase((TimelineRepository) singletonCImpl.timelineRepositoryProvider.get(), singletonCImpl.saveMessageAutoTranslationUseCase());
    }

    ListenForATPreferenceUpdatesUseCase listenForATPreferenceUpdatesUseCase() {
      return new ListenForATPreferenceUpdatesUseCase((UserRepository) singletonCImpl.userRepositoryProvider.get());
    }

    /**
     * The constructor takes 22 arguments whose order must match TimelineInteractor exactly;
     * several share a type, so a swap in order can compile and still be wrong.
     */
    TimelineInteractor timelineInteractor() {
      return new TimelineInteractor((TimelineRepository) singletonCImpl.timelineRepositoryProvider.get(), (PinnedMessagesRepository) singletonCImpl.pinnedMessagesRepositoryProvider.get(), (UserRepository) singletonCImpl.userRepositoryProvider.get(), loadTimelineUseCase(), loadPinnedMessagesUseCase(), listenForTimelineUpdatesUseCase(), (GroupRepository) singletonCImpl.groupRepositoryProvider.get(), getComposeOptionsUseCase(), messageActionsInteractorDelegate(), pollInteractorDelegate(), eventActionsInteractorDelegate(), (FeatureToggleRepositoryCo) singletonCImpl.featureToggleRepositoryCoProvider.get(), (NetworkRepositoryCo) singletonCImpl.networkRepositoryCoProvider.get(), pronounsRepository(), attachmentsInteractorDelegate(), (SharedPreferenceRepository) singletonCImpl.sharedPreferenceRepositoryProvider.get(), selectFeedSortingUseCase(), (MessageTranslationRepository) singletonCImpl.messageTranslationRepositoryProvider.get(), getTimelineFlowUseCase(), listenForATPreferenceUpdatesUseCase(), flushFeedUseCase(), DispatcherModule_ProvidesIoDispatcherFactory.providesIoDispatcher());
    }

    /**
     * Same dependency set as threadInteractor() minus the compose and translation pieces; both
     * read the two message loaders from this class's Provider fields.
     */
    UpdateInteractor updateInteractor() {
      return new UpdateInteractor((LoadMessageWithTranslationUseCase) loadMessageWithTranslationUseCaseProvider.get(), (LoadMessageUseCase) loadMessageUseCaseProvider.get(), (MessageRepository) singletonCImpl.messageRepositoryProvider.get(), markMessageReadUseCaseRx(), messageActionsInteractorDelegate(), (FeatureToggleRepositoryCo) singletonCImpl.featureToggleRepositoryCoProvider.get(), (UserRepository) singletonCImpl.userRepositoryProvider.get(), (NetworkRepositoryCo) singletonCImpl.networkRepositoryCoProvider.get(), pronounsRepository(), (SharedStorageUtils) singletonCImpl.provideSharedStorageUtilsProvider.get(), attachmentsInteractorDelegate(), getMessageActiveTranslationUseCase(), DispatcherModule_ProvidesIoDispatcherFactory.providesIoDispatcher());
    }

    UserListInteractor userListInteractor() {
      return new UserListInteractor(loadUsersUseCase(), (UserRepository) singletonCImpl.userRepositoryProvider.get(), (SharedPreferenceRepository) singletonCImpl.sharedPreferenceRepositoryProvider.get(), pronounsRepository(), (NetworkRepositoryCo) singletonCImpl.networkRepositoryCoProvider.get(), DispatcherModule_ProvidesIoDispatcherFactory.providesIoDispatcher());
    }

    /**
     * Built anew for each profile interactor, while the repository it writes to,
     * UserOrganizationsRepository, is shared.
     */
    GetUserOrganizationsUseCase getUserOrganizationsUseCase() {
      return new GetUserOrganizationsUseCase((GroupService) singletonCImpl.provideGroupServiceProvider.get(), (UserRepository) singletonCImpl.userRepositoryProvider.get(), (UserOrganizationsRepository) singletonCImpl.userOrganizationsRepositoryProvider.get());
    }

    UserProfileDetailsInteractor userProfileDetailsInteractor() {
      return new UserProfileDetailsInteractor((UserRepository) singletonCImpl.userRepositoryProvider.get(), getUserUseCaseCo(), (SharedStorageUtils) singletonCImpl.provideSharedStorageUtilsProvider.get(), getUserOrganizationsUseCase(), (UserOrganizationsRepository) singletonCImpl.userOrganizationsRepositoryProvider.get(), getGroupTypesUseCase(), (FeatureToggleRepositoryCo) singletonCImpl.featureToggleRepositoryCoProvider.get(), (NetworkRepositoryCo) singletonCImpl.networkRepositoryCoProvider.get(), DispatcherModule_ProvidesIoDispatcherFactory.providesIoDispatcher());
    }

    UserProfileOrganizationsInteractor userProfileOrganizationsInteractor() {
      return new UserProfileOrganizationsInteractor((SharedPreferenceRepository) singletonCImpl.sharedPreferenceRepositoryProvider.get(), (UserOrganizationsRepository) singletonCImpl.userOrganizationsRepositoryProvider.get(), getGroupTypesUseCase());
    }

    /**
     * 19 arguments; getComposeOptionsUseCase() and the four delegate methods are built per call,
     * so none of them is shared with other interactors.
     */
    UserProfileInteractor userProfileInteractor() {
      return new UserProfileInteractor((UserRepository) singletonCImpl.userRepositoryProvider.get(), (NetworkRepositoryCo) singletonCImpl.networkRepositoryCoProvider.get(), pronounsRepository(), getUserUseCaseCo(), (SharedStorageUtils) singletonCImpl.provideSharedStorageUtilsProvider.get(), new Logger(), (FeatureToggleRepositoryCo) singletonCImpl.featureToggleRepositoryCoProvider.get(), getComposeOptionsUseCase(), (PresenceDndRepository) singletonCImpl.presenceDndRepositoryProvider.get(), (PresenceService) singletonCImpl.presenceServiceProvider.get(), getUserOrganizationsUseCase(), (UserOrganizationsRepository) singletonCImpl.userOrganizationsRepositoryProvider.get(), uploadCoverImageInteractorDelegate(), profileOptionsInteractorDelegate(), (SharedPreferenceRepository) singletonCImpl.sharedPreferenceRepositoryProvider.get(), reportUserUseCase(), coverImageOptionsInteractorDelegate(), avatarImageOptionsInteractorDelegate(), DispatcherModule_ProvidesIoDispatcherFactory.providesIoDispatcher());
    }
  }
}
