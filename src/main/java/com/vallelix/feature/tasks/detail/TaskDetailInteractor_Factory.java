/*
 * Supplies TaskDetailInteractor instances from thirteen providers: the task repository, use cases
 * to fetch, listen for, update the status of and delete tasks, user and message repositories,
 * feature toggles, analytics, a network repository, a message actions delegate and a message
 * translation use case. create stores the providers, and get resolves every one of them on each
 * call and hands the values to newInstance. newInstance passes them unchanged to the interactor's
 * constructor. Parameter order is the same in the fields, constructor, create, get and
 * newInstance, so adding or removing a dependency means editing all of them together.
 */
package com.vallelix.feature.tasks.detail;

import com.vallelix.feature.tasks.data.TaskRepository;
import com.vallelix.feature.tasks.usecase.DeleteTaskUseCase;
import com.vallelix.feature.tasks.usecase.FetchAndStoreTaskUseCase;
import com.vallelix.feature.tasks.usecase.UpdateTaskStatusUseCase;
import com.vallelix.storage.repository.MessageRepository;
import com.vallelix.storage.repository.UserRepository;
import com.vallelix.storage.repository.featuretoggle.FeatureToggleRepositoryCo;
import com.vallelix.storage.repository.network.NetworkRepositoryCo;
import com.vallelix.usecase.ListenForTaskUpdatesUseCase;
import com.vallelix.usecase.kvi.AnalyticsWrapper;
import com.vallelix.usecase.translation.GetMessageActiveTranslationUseCase;
import com.vallelix.util.SharedStorageUtils;
import com.vallelix.viewmodel.delegates.messageactions.MessageActionsInteractorDelegate;

import dagger.internal.Provider;

public final class TaskDetailInteractor_Factory implements Provider<TaskDetailInteractor> {
  /**
   * Field names do not always match their types. This one is tasksRepositoryProvider for
   * TaskRepository, and storageUtilsProvider holds SharedStorageUtils, so search by type when
   * tracing a binding.
   */
  private final Provider<TaskRepository> tasksRepositoryProvider;

  /**
   * This provider and the three task use case providers that follow are resolved together on every
   * get. Each new interactor receives all four use cases, whichever of them it later calls.
   */
  private final Provider<FetchAndStoreTaskUseCase> fetchAndStoreTaskUseCaseProvider;

  private final Provider<ListenForTaskUpdatesUseCase> listenForTaskUpdatesUseCaseProvider;

  private final Provider<SharedStorageUtils> storageUtilsProvider;

  private final Provider<UpdateTaskStatusUseCase> updateTaskStatusUseCaseProvider;

  private final Provider<DeleteTaskUseCase> deleteTaskUseCaseProvider;

  private final Provider<UserRepository> userRepositoryProvider;

  /**
   * This is the same FeatureToggleRepositoryCo type that the detail fragment receives through its
   * members injector, so both read from whatever the graph binds for that type.
   */
  private final Provider<FeatureToggleRepositoryCo> featureToggleRepositoryCoProvider;

  private final Provider<AnalyticsWrapper> analyticsWrapperProvider;

  /**
   * The message actions delegate, the message repository and the translation use case are handed
   * to the interactor alongside the task dependencies. All of them are built whenever a
   * TaskDetailInteractor is requested.
   */
  private final Provider<MessageActionsInteractorDelegate> messageActionsInteractorDelegateProvider;

  private final Provider<NetworkRepositoryCo> networkRepositoryProvider;

  private final Provider<MessageRepository> messageRepositoryProvider;

  private final Provider<GetMessageActiveTranslationUseCase> getMessageActiveTranslationUseCaseProvider;

  /**
   * Private. The thirteen providers are stored without checks, so a null one surfaces only when
   * get calls it.
   */
  private TaskDetailInteractor_Factory(Provider<TaskRepository> tasksRepositoryProvider,
      Provider<FetchAndStoreTaskUseCase> fetchAndStoreTaskUseCaseProvider,
      Provider<ListenForTaskUpdatesUseCase> listenForTaskUpdatesUseCaseProvider,
      Provider<SharedStorageUtils> storageUtilsProvider,
      Provider<UpdateTaskStatusUseCase> updateTaskStatusUseCaseProvider,
      Provider<DeleteTaskUseCase> deleteTaskUseCaseProvider,
      Provider<UserRepository> userRepositoryProvider,
      Provider<FeatureToggleRepositoryCo> featureToggleRepositoryCoProvider,
      Provider<AnalyticsWrapper> analyticsWrapperProvider,
      Provider<MessageActionsInteractorDelegate> messageActionsInteractorDelegateProvider,
      Provider<NetworkRepositoryCo> networkRepositoryProvider,
      Provider<MessageRepository> messageRepositoryProvider,
      Provider<GetMessageActiveTranslationUseCase> getMessageActiveTranslationUseCaseProvider) {
    this.tasksRepositoryProvider = tasksRepositoryProvider;
    this.fetchAndStoreTaskUseCaseProvider = fetchAndStoreTaskUseCaseProvider;
    this.listenForTaskUpdatesUseCaseProvider = listenForTaskUpdatesUseCaseProvider;
    this.storageUtilsProvider = storageUtilsProvider;
    this.updateTaskStatusUseCaseProvider = updateTaskStatusUseCaseProvider;
    this.deleteTaskUseCaseProvider = deleteTaskUseCaseProvider;
    this.userRepositoryProvider = userRepositoryProvider;
    this.featureToggleRepositoryCoProvider = featureToggleRepositoryCoProvider;
    this.analyticsWrapperProvider = analyticsWrapperProvider;
    this.messageActionsInteractorDelegateProvider = messageActionsInteractorDelegateProvider;
    this.networkRepositoryProvider = networkRepositoryProvider;
    this.messageRepositoryProvider = messageRepositoryProvider;
    this.getMessageActiveTranslationUseCaseProvider = getMessageActiveTranslationUseCaseProvider;
  }

  @Override
  public TaskDetailInteractor get() {
    // Each call asks all thirteen providers left to right and builds a new interactor; the factory
    // keeps nothing between calls. If any provider throws, the providers after it are not queried
    // and no interactor is created.
    return newInstance(tasksRepositoryProvider.get(), fetchAndStoreTaskUseCaseProvider.get(), listenForTaskUpdatesUseCaseProvider.get(), storageUtilsProvider.get(), updateTaskStatusUseCaseProvider.get(), deleteTaskUseCaseProvider.get(), userRepositoryProvider.get(), featureToggleRepositoryCoProvider.get(), analyticsWrapperProvider.get(), messageActionsInteractorDelegateProvider.get(), networkRepositoryProvider.get(), messageRepositoryProvider.get(), getMessageActiveTranslationUseCaseProvider.get());
  }

  /**
   * The only public way to get this factory, since the constructor is private. Arguments must come
   * in the same order as the fields; because every type differs, a wrong order fails to compile
   * instead of mixing values.
   */
  public static TaskDetailInteractor_Factory create(
      Provider<TaskRepository> tasksRepositoryProvider,
      Provider<FetchAndStoreTaskUseCase> fetchAndStoreTaskUseCaseProvider,
      Provider<ListenForTaskUpdatesUseCase> listenForTaskUpdatesUseCaseProvider,
      Provider<SharedStorageUtils> storageUtilsProvider,
      Provider<UpdateTaskStatusUseCase> updateTaskStatusUseCaseProvider,
      Provider<DeleteTaskUseCase> deleteTaskUseCaseProvider,
      Provider<UserRepository> userRepositoryProvider,
      Provider<FeatureToggleRepositoryCo> featureToggleRepositoryCoProvider,
      Provider<AnalyticsWrapper> analyticsWrapperProvider,
      Provider<MessageActionsInteractorDelegate> messageActionsInteractorDelegateProvider,
      Provider<NetworkRepositoryCo> networkRepositoryProvider,
      Provider<MessageRepository> messageRepositoryProvider,
      Provider<GetMessageActiveTranslationUseCase> getMessageActiveTranslationUseCaseProvider) {
    return new TaskDetailInteractor_Factory(tasksRepositoryProvider, fetchAndStoreTaskUseCaseProvider, listenForTaskUpdatesUseCaseProvider, storageUtilsProvider, updateTaskStatusUseCaseProvider, deleteTaskUseCaseProvider, userRepositoryProvider, featureToggleRepositoryCoProvider, analyticsWrapperProvider, messageActionsInteractorDelegateProvider, networkRepositoryProvider, messageRepositoryProvider, getMessageActiveTranslationUseCaseProvider);
  }

  /**
   * Builds the interactor directly from ready values without any providers, passing the arguments
   * to the constructor in the order they arrive.
   */
  public static TaskDetailInteractor newInstance(TaskRepository tasksRepository,
      FetchAndStoreTaskUseCase fetchAndStoreTaskUseCase,
      ListenForTaskUpdatesUseCase listenForTaskUpdatesUseCase, SharedStorageUtils storageUtils,
      UpdateTaskStatusUseCase updateTaskStatusUseCase, DeleteTaskUseCase deleteTaskUseCase,
      UserRepository userRepository, FeatureToggleRepositoryCo featureToggleRepositoryCo,
      AnalyticsWrapper analyticsWrapper,
      MessageActionsInteractorDelegate messageActionsInteractorDelegate,
      NetworkRepositoryCo networkRepository, MessageRepository messageRepository,
      GetMessageActiveTranslationUseCase getMessageActiveTranslationUseCase) {
    return new TaskDetailInteractor(tasksRepository, fetchAndStoreTaskUseCase, listenForTaskUpdatesUseCase, storageUtils, updateTaskStatusUseCase, deleteTaskUseCase, userRepository, featureToggleRepositoryCo, analyticsWrapper, messageActionsInteractorDelegate, networkRepository, messageRepository, getMessageActiveTranslationUseCase);
  }
}
