/*
 * Supplies TaskListInteractor objects for Dagger by gathering ten dependencies: the task
 * repository, two task use cases, shared preferences, the filter repository and its API parameter
 * mapper, the user, message translation and network repositories, and a coroutine dispatcher.
 * create stores one provider per dependency. get resolves them all and passes them to newInstance,
 * which forwards them to the constructor. The argument order is positional and identical across
 * create, the constructor, get and newInstance, so any change to the interactor's constructor
 * needs the same change in all four places.
 */
package com.vallelix.feature.task2.list;

import com.vallelix.feature.task2.data.TaskRepository;
import com.vallelix.feature.task2.filter.TaskApiParamMapper;
import com.vallelix.feature.task2.filter.TaskFilterRepository;
import com.vallelix.feature.task2.usecase.FetchTasksWithFiltersUseCase;
import com.vallelix.feature.task2.usecase.UpdateTaskStatusUseCase;
import com.vallelix.storage.repository.SharedPreferenceRepository;
import com.vallelix.storage.repository.UserRepository;
import com.vallelix.storage.repository.message.MessageTranslationRepository;
import com.vallelix.storage.repository.network.NetworkRepositoryCo;

import dagger.internal.Provider;

import kotlinx.coroutines.CoroutineDispatcher;

public final class TaskListInteractor_Factory implements Provider<TaskListInteractor> {
  private final Provider<TaskRepository> taskRepositoryProvider;

  private final Provider<FetchTasksWithFiltersUseCase> fetchTasksWithFiltersUseCaseProvider;

  private final Provider<UpdateTaskStatusUseCase> updateTaskStatusUseCaseProvider;

  private final Provider<SharedPreferenceRepository> sharedPreferenceRepositoryProvider;

  private final Provider<TaskFilterRepository> taskFilterRepositoryProvider;

  private final Provider<TaskApiParamMapper> taskApiParamMapperProvider;

  private final Provider<UserRepository> userRepositoryProvider;

  private final Provider<MessageTranslationRepository> messageTranslationRepositoryProvider;

  private final Provider<NetworkRepositoryCo> networkRepositoryProvider;

  /**
   * Passed to the interactor unchanged. Which threads it runs work on is fixed by the binding that
   * supplies it, not here.
   */
  private final Provider<CoroutineDispatcher> ioDispatcherProvider;

  /**
   * Stores the providers without calling them, so no dependency is created until get runs. A
   * provider that fails therefore surfaces only at that point.
   */
  private TaskListInteractor_Factory(Provider<TaskRepository> taskRepositoryProvider,
      Provider<FetchTasksWithFiltersUseCase> fetchTasksWithFiltersUseCaseProvider,
      Provider<UpdateTaskStatusUseCase> updateTaskStatusUseCaseProvider,
      Provider<SharedPreferenceRepository> sharedPreferenceRepositoryProvider,
      Provider<TaskFilterRepository> taskFilterRepositoryProvider,
      Provider<TaskApiParamMapper> taskApiParamMapperProvider,
      Provider<UserRepository> userRepositoryProvider,
      Provider<MessageTranslationRepository> messageTranslationRepositoryProvider,
      Provider<NetworkRepositoryCo> networkRepositoryProvider,
      Provider<CoroutineDispatcher> ioDispatcherProvider) {
    this.taskRepositoryProvider = taskRepositoryProvider;
    this.fetchTasksWithFiltersUseCaseProvider = fetchTasksWithFiltersUseCaseProvider;
    this.updateTaskStatusUseCaseProvider = updateTaskStatusUseCaseProvider;
    this.sharedPreferenceRepositoryProvider = sharedPreferenceRepositoryProvider;
    this.taskFilterRepositoryProvider = taskFilterRepositoryProvider;
    this.taskApiParamMapperProvider = taskApiParamMapperProvider;
    this.userRepositoryProvider = userRepositoryProvider;
    this.messageTranslationRepositoryProvider = messageTranslationRepositoryProvider;
    this.networkRepositoryProvider = networkRepositoryProvider;
    this.ioDispatcherProvider = ioDispatcherProvider;
  }

  @Override
  public TaskListInteractor get() {
    // Each call resolves all ten providers left to right in parameter order and builds a new
    // interactor. If any provider throws, the later providers are not resolved and no interactor
    // is created.
    return newInstance(taskRepositoryProvider.get(), fetchTasksWithFiltersUseCaseProvider.get(), updateTaskStatusUseCaseProvider.get(), sharedPreferenceRepositoryProvider.get(), taskFilterRepositoryProvider.get(), taskApiParamMapperProvider.get(), userRepositoryProvider.get(), messageTranslationRepositoryProvider.get(), networkRepositoryProvider.get(), ioDispatcherProvider.get());
  }

  /**
   * All ten parameter types differ, so passing the providers in the wrong order fails to compile
   * rather than silently mixing up dependencies.
   */
  public static TaskListInteractor_Factory create(Provider<TaskRepository> taskRepositoryProvider,
      Provider<FetchTasksWithFiltersUseCase> fetchTasksWithFiltersUseCaseProvider,
      Provider<UpdateTaskStatusUseCase> updateTaskStatusUseCaseProvider,
      Provider<SharedPreferenceRepository> sharedPreferenceRepositoryProvider,
      Provider<TaskFilterRepository> taskFilterRepositoryProvider,
      Provider<TaskApiParamMapper> taskApiParamMapperProvider,
      Provider<UserRepository> userRepositoryProvider,
      Provider<MessageTranslationRepository> messageTranslationRepositoryProvider,
      Provider<NetworkRepositoryCo> networkRepositoryProvider,
      Provider<CoroutineDispatcher> ioDispatcherProvider) {
    return new TaskListInteractor_Factory(taskRepositoryProvider, fetchTasksWithFiltersUseCaseProvider, updateTaskStatusUseCaseProvider, sharedPreferenceRepositoryProvider, taskFilterRepositoryProvider, taskApiParamMapperProvider, userRepositoryProvider, messageTranslationRepositoryProvider, networkRepositoryProvider, ioDispatcherProvider);
  }

  /**
   * Builds an interactor from values that are already resolved, bypassing the providers entirely.
   */
  public static TaskListInteractor newInstance(TaskRepository taskRepository,
      FetchTasksWithFiltersUseCase fetchTasksWithFiltersUseCase,
      UpdateTaskStatusUseCase updateTaskStatusUseCase,
      SharedPreferenceRepository sharedPreferenceRepository,
      TaskFilterRepository taskFilterRepository, TaskApiParamMapper taskApiParamMapper,
      UserRepository userRepository, MessageTranslationRepository messageTranslationRepository,
      NetworkRepositoryCo networkRepository, CoroutineDispatcher ioDispatcher) {
    return new TaskListInteractor(taskRepository, fetchTasksWithFiltersUseCase, updateTaskStatusUseCase, sharedPreferenceRepository, taskFilterRepository, taskApiParamMapper, userRepository, messageTranslationRepository, networkRepository, ioDispatcher);
  }
}
