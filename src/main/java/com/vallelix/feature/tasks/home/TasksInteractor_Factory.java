/*
 * Builds TasksInteractor objects from twenty Dagger Providers, one per constructor argument.
 * create stores the providers, get pulls one value from each and hands them all to newInstance,
 * and newInstance calls the TasksInteractor constructor. The dependencies cover task fetching and
 * storage, status updates, deletion and undo, sorting, filters and tab counts, message translation
 * and actions, network state, feature toggles and an I/O dispatcher. Nothing is cached here, so
 * each get call yields a new interactor. The argument order is fixed and must match across the
 * constructor, create, get and newInstance.
 */
package com.vallelix.feature.tasks.home;

import com.vallelix.feature.tasks.compose.ComposeTaskRepository;
import com.vallelix.feature.tasks.data.TaskRepository;
import com.vallelix.feature.tasks.usecase.CalculateTasksDueDateFilterUseCase;
import com.vallelix.feature.tasks.usecase.DeleteTaskUseCase;
import com.vallelix.feature.tasks.usecase.FetchAndStoreTaskUseCase;
import com.vallelix.feature.tasks.usecase.FetchAndStoreTasksUseCase;
import com.vallelix.feature.tasks.usecase.LoadTasksTabCountUseCase;
import com.vallelix.feature.tasks.usecase.ObserveTaskSortAndFilterUseCase;
import com.vallelix.feature.tasks.usecase.UndoDeleteTaskUseCase;
import com.vallelix.feature.tasks.usecase.UpdateTaskStatusUseCase;
import com.vallelix.storage.repository.UserRepository;
import com.vallelix.storage.repository.featuretoggle.FeatureToggleRepositoryCo;
import com.vallelix.storage.repository.message.MessageTranslationRepository;
import com.vallelix.storage.repository.network.NetworkRepositoryCo;
import com.vallelix.usecase.GetFeedbackFormUrlUseCase;
import com.vallelix.usecase.ListenForTaskUpdatesUseCase;
import com.vallelix.util.SharedStorageUtils;
import com.vallelix.viewmodel.delegates.messageactions.MessageActionsInteractorDelegate;

import dagger.internal.Provider;

import kotlinx.coroutines.CoroutineDispatcher;

/**
 * Implements the raw Provider type and narrows get to return TasksInteractor. An instance can
 * therefore be passed where a Provider of TasksInteractor is expected, such as the
 * interactorProvider parameter of TasksViewModel_Factory.create.
 */
public final class TasksInteractor_Factory implements Provider {
    /**
     * Fields are declared alphabetically by type. The order that matters is the parameter list
     * shared by the constructor, create, get and newInstance.
     */
    private final Provider<CalculateTasksDueDateFilterUseCase> calculateTasksDueDateFilterUseCaseProvider;
    private final Provider<ComposeTaskRepository> composeTaskRepositoryProvider;
    private final Provider<DeleteTaskUseCase> deleteTaskUseCaseProvider;
    /**
     * TasksFragment_MembersInjector takes a Provider of the same repository type. Whether the
     * fragment and the interactor share one instance depends on how that Provider is bound, not on
     * either class here.
     */
    private final Provider<FeatureToggleRepositoryCo> featureToggleRepositoryProvider;
    private final Provider<FetchAndStoreTaskUseCase> fetchAndStoreTaskUseCaseProvider;
    private final Provider<FetchAndStoreTasksUseCase> fetchAndStoreTasksUseCaseProvider;
    private final Provider<GetFeedbackFormUrlUseCase> getFeedbackFormUrlUseCaseProvider;
    /**
     * The only dispatcher handed to the interactor; its Provider is the last one queried in get.
     */
    private final Provider<CoroutineDispatcher> ioDispatcherProvider;
    /**
     * The same use case type also reaches TasksFragment through its members injector.
     */
    private final Provider<ListenForTaskUpdatesUseCase> listenForTaskUpdatesUseCaseProvider;
    private final Provider<LoadTasksTabCountUseCase> loadTasksTabCountUseCaseProvider;
    /**
     * The interactor receives the interactor-level message actions delegate, while
     * TasksViewModel_Factory takes MessageActionsViewModelDelegate.Impl.
     */
    private final Provider<MessageActionsInteractorDelegate> messageActionsInteractorDelegateProvider;
    private final Provider<MessageTranslationRepository> messageTranslationRepositoryProvider;
    private final Provider<NetworkRepositoryCo> networkRepositoryProvider;
    private final Provider<ObserveTaskSortAndFilterUseCase> observeTaskSortAndFilterUseCaseProvider;
    /**
     * SharedStorageUtils also reaches TasksViewModel through its own factory.
     */
    private final Provider<SharedStorageUtils> storageUtilsProvider;
    /**
     * TasksTabCountRepository_Factory in this package returns this type from get and can be the
     * Provider passed in here. Wired that way, each interactor gets its own new repository.
     */
    private final Provider<TasksTabCountRepository> tasksTabCountRepositoryProvider;
    private final Provider<TaskRepository> tasksRepositoryProvider;
    private final Provider<UndoDeleteTaskUseCase> undoDeleteTaskUseCaseProvider;
    private final Provider<UpdateTaskStatusUseCase> updateTaskStatusUseCaseProvider;
    private final Provider<UserRepository> userRepositoryProvider;

    /**
     * Private, so create is the only way to build the factory. All twenty parameter types differ,
     * so passing two providers in swapped positions fails to compile instead of sending a
     * dependency to the wrong slot.
     */
    private TasksInteractor_Factory(Provider<FetchAndStoreTasksUseCase> fetchAndStoreTasksUseCaseProvider, Provider<FetchAndStoreTaskUseCase> fetchAndStoreTaskUseCaseProvider, Provider<TaskRepository> tasksRepositoryProvider, Provider<ListenForTaskUpdatesUseCase> listenForTaskUpdatesUseCaseProvider, Provider<SharedStorageUtils> storageUtilsProvider, Provider<UpdateTaskStatusUseCase> updateTaskStatusUseCaseProvider, Provider<UserRepository> userRepositoryProvider, Provider<GetFeedbackFormUrlUseCase> getFeedbackFormUrlUseCaseProvider, Provider<FeatureToggleRepositoryCo> featureToggleRepositoryProvider, Provider<DeleteTaskUseCase> deleteTaskUseCaseProvider, Provider<ObserveTaskSortAndFilterUseCase> observeTaskSortAndFilterUseCaseProvider, Provider<UndoDeleteTaskUseCase> undoDeleteTaskUseCaseProvider, Provider<MessageTranslationRepository> messageTranslationRepositoryProvider, Provider<MessageActionsInteractorDelegate> messageActionsInteractorDelegateProvider, Provider<NetworkRepositoryCo> networkRepositoryProvider, Provider<CalculateTasksDueDateFilterUseCase> calculateTasksDueDateFilterUseCaseProvider, Provider<TasksTabCountRepository> tasksTabCountRepositoryProvider, Provider<LoadTasksTabCountUseCase> loadTasksTabCountUseCaseProvider, Provider<ComposeTaskRepository> composeTaskRepositoryProvider, Provider<CoroutineDispatcher> ioDispatcherProvider) {
        // Assignments follow the parameter order, and every field is final, so the providers
        // cannot be replaced after construction.
        this.fetchAndStoreTasksUseCaseProvider = fetchAndStoreTasksUseCaseProvider;
        this.fetchAndStoreTaskUseCaseProvider = fetchAndStoreTaskUseCaseProvider;
        this.tasksRepositoryProvider = tasksRepositoryProvider;
        this.listenForTaskUpdatesUseCaseProvider = listenForTaskUpdatesUseCaseProvider;
        this.storageUtilsProvider = storageUtilsProvider;
        this.updateTaskStatusUseCaseProvider = updateTaskStatusUseCaseProvider;
        this.userRepositoryProvider = userRepositoryProvider;
        this.getFeedbackFormUrlUseCaseProvider = getFeedbackFormUrlUseCaseProvider;
        this.featureToggleRepositoryProvider = featureToggleRepositoryProvider;
        this.deleteTaskUseCaseProvider = deleteTaskUseCaseProvider;
        this.observeTaskSortAndFilterUseCaseProvider = observeTaskSortAndFilterUseCaseProvider;
        this.undoDeleteTaskUseCaseProvider = undoDeleteTaskUseCaseProvider;
        this.messageTranslationRepositoryProvider = messageTranslationRepositoryProvider;
        this.messageActionsInteractorDelegateProvider = messageActionsInteractorDelegateProvider;
        this.networkRepositoryProvider = networkRepositoryProvider;
        this.calculateTasksDueDateFilterUseCaseProvider = calculateTasksDueDateFilterUseCaseProvider;
        this.tasksTabCountRepositoryProvider = tasksTabCountRepositoryProvider;
        this.loadTasksTabCountUseCaseProvider = loadTasksTabCountUseCaseProvider;
        this.composeTaskRepositoryProvider = composeTaskRepositoryProvider;
        this.ioDispatcherProvider = ioDispatcherProvider;
    }

    @Override
    public TasksInteractor get() {
        // Java evaluates arguments left to right, so the providers are queried in constructor
        // order, fetchAndStoreTasksUseCaseProvider first and ioDispatcherProvider last. If one get
        // throws, the providers after it are not called and no interactor is made. Each call asks
        // every provider again, so whether two interactors share a dependency depends on how that
        // provider is bound, not on this factory.
        return newInstance(this.fetchAndStoreTasksUseCaseProvider.get(), this.fetchAndStoreTaskUseCaseProvider.get(), this.tasksRepositoryProvider.get(), this.listenForTaskUpdatesUseCaseProvider.get(), this.storageUtilsProvider.get(), this.updateTaskStatusUseCaseProvider.get(), this.userRepositoryProvider.get(), this.getFeedbackFormUrlUseCaseProvider.get(), this.featureToggleRepositoryProvider.get(), this.deleteTaskUseCaseProvider.get(), this.observeTaskSortAndFilterUseCaseProvider.get(), this.undoDeleteTaskUseCaseProvider.get(), this.messageTranslationRepositoryProvider.get(), this.messageActionsInteractorDelegateProvider.get(), this.networkRepositoryProvider.get(), this.calculateTasksDueDateFilterUseCaseProvider.get(), this.tasksTabCountRepositoryProvider.get(), this.loadTasksTabCountUseCaseProvider.get(), this.composeTaskRepositoryProvider.get(), this.ioDispatcherProvider.get());
    }

    /**
     * Stores the providers without checking them. A null one is only noticed when get calls it and
     * throws a NullPointerException.
     */
    public static TasksInteractor_Factory create(Provider<FetchAndStoreTasksUseCase> fetchAndStoreTasksUseCaseProvider, Provider<FetchAndStoreTaskUseCase> fetchAndStoreTaskUseCaseProvider, Provider<TaskRepository> tasksRepositoryProvider, Provider<ListenForTaskUpdatesUseCase> listenForTaskUpdatesUseCaseProvider, Provider<SharedStorageUtils> storageUtilsProvider, Provider<UpdateTaskStatusUseCase> updateTaskStatusUseCaseProvider, Provider<UserRepository> userRepositoryProvider, Provider<GetFeedbackFormUrlUseCase> getFeedbackFormUrlUseCaseProvider, Provider<FeatureToggleRepositoryCo> featureToggleRepositoryProvider, Provider<DeleteTaskUseCase> deleteTaskUseCaseProvider, Provider<ObserveTaskSortAndFilterUseCase> observeTaskSortAndFilterUseCaseProvider, Provider<UndoDeleteTaskUseCase> undoDeleteTaskUseCaseProvider, Provider<MessageTranslationRepository> messageTranslationRepositoryProvider, Provider<MessageActionsInteractorDelegate> messageActionsInteractorDelegateProvider, Provider<NetworkRepositoryCo> networkRepositoryProvider, Provider<CalculateTasksDueDateFilterUseCase> calculateTasksDueDateFilterUseCaseProvider, Provider<TasksTabCountRepository> tasksTabCountRepositoryProvider, Provider<LoadTasksTabCountUseCase> loadTasksTabCountUseCaseProvider, Provider<ComposeTaskRepository> composeTaskRepositoryProvider, Provider<CoroutineDispatcher> ioDispatcherProvider) {
        return new TasksInteractor_Factory(fetchAndStoreTasksUseCaseProvider, fetchAndStoreTaskUseCaseProvider, tasksRepositoryProvider, listenForTaskUpdatesUseCaseProvider, storageUtilsProvider, updateTaskStatusUseCaseProvider, userRepositoryProvider, getFeedbackFormUrlUseCaseProvider, featureToggleRepositoryProvider, deleteTaskUseCaseProvider, observeTaskSortAndFilterUseCaseProvider, undoDeleteTaskUseCaseProvider, messageTranslationRepositoryProvider, messageActionsInteractorDelegateProvider, networkRepositoryProvider, calculateTasksDueDateFilterUseCaseProvider, tasksTabCountRepositoryProvider, loadTasksTabCountUseCaseProvider, composeTaskRepositoryProvider, ioDispatcherProvider);
    }

    /**
     * Builds an interactor from values already in hand, with no Providers involved. get delegates
     * here so the constructor call lives in one place.
     */
    public static TasksInteractor newInstance(FetchAndStoreTasksUseCase fetchAndStoreTasksUseCase, FetchAndStoreTaskUseCase fetchAndStoreTaskUseCase, TaskRepository tasksRepository, ListenForTaskUpdatesUseCase listenForTaskUpdatesUseCase, SharedStorageUtils storageUtils, UpdateTaskStatusUseCase updateTaskStatusUseCase, UserRepository userRepository, GetFeedbackFormUrlUseCase getFeedbackFormUrlUseCase, FeatureToggleRepositoryCo featureToggleRepository, DeleteTaskUseCase deleteTaskUseCase, ObserveTaskSortAndFilterUseCase observeTaskSortAndFilterUseCase, UndoDeleteTaskUseCase undoDeleteTaskUseCase, MessageTranslationRepository messageTranslationRepository, MessageActionsInteractorDelegate messageActionsInteractorDelegate, NetworkRepositoryCo networkRepository, CalculateTasksDueDateFilterUseCase calculateTasksDueDateFilterUseCase, TasksTabCountRepository tasksTabCountRepository, LoadTasksTabCountUseCase loadTasksTabCountUseCase, ComposeTaskRepository composeTaskRepository, CoroutineDispatcher ioDispatcher) {
        // Passes every argument straight through in the order received. Adding or removing a
        // TasksInteractor dependency means updating this call together with the fields,
        // constructor, create and get.
        return new TasksInteractor(fetchAndStoreTasksUseCase, fetchAndStoreTaskUseCase, tasksRepository, listenForTaskUpdatesUseCase, storageUtils, updateTaskStatusUseCase, userRepository, getFeedbackFormUrlUseCase, featureToggleRepository, deleteTaskUseCase, observeTaskSortAndFilterUseCase, undoDeleteTaskUseCase, messageTranslationRepository, messageActionsInteractorDelegate, networkRepository, calculateTasksDueDateFilterUseCase, tasksTabCountRepository, loadTasksTabCountUseCase, composeTaskRepository, ioDispatcher);
    }
}
