/*
 * Creates UpdateTaskStatusUseCase objects from a task repository, a task service and a database
 * handler, each held as a provider. create wraps the three providers. get then reads one value
 * from each and passes them to newInstance, which calls the use case constructor. Nothing is
 * cached here, so every get returns a new use case.
 */
package com.vallelix.feature.task2.usecase;

import com.vallelix.api.webservice.TaskService;
import com.vallelix.feature.task2.data.TaskRepository;
import com.vallelix.storage.IDBHandler;

import dagger.internal.Provider;

public final class UpdateTaskStatusUseCase_Factory implements Provider<UpdateTaskStatusUseCase> {
  private final Provider<TaskRepository> taskRepositoryProvider;

  private final Provider<TaskService> taskServiceProvider;

  private final Provider<IDBHandler> dbHandlerProvider;

  private UpdateTaskStatusUseCase_Factory(Provider<TaskRepository> taskRepositoryProvider,
      Provider<TaskService> taskServiceProvider, Provider<IDBHandler> dbHandlerProvider) {
    this.taskRepositoryProvider = taskRepositoryProvider;
    this.taskServiceProvider = taskServiceProvider;
    this.dbHandlerProvider = dbHandlerProvider;
  }

  @Override
  public UpdateTaskStatusUseCase get() {
    // Argument order here is repository, service, handler, unlike the service-first order in
    // FetchTasksWithFiltersUseCase_Factory; it must follow this constructor's own parameter order.
    return newInstance(taskRepositoryProvider.get(), taskServiceProvider.get(), dbHandlerProvider.get());
  }

  public static UpdateTaskStatusUseCase_Factory create(
      Provider<TaskRepository> taskRepositoryProvider, Provider<TaskService> taskServiceProvider,
      Provider<IDBHandler> dbHandlerProvider) {
    return new UpdateTaskStatusUseCase_Factory(taskRepositoryProvider, taskServiceProvider, dbHandlerProvider);
  }

  public static UpdateTaskStatusUseCase newInstance(TaskRepository taskRepository,
      TaskService taskService, IDBHandler dbHandler) {
    return new UpdateTaskStatusUseCase(taskRepository, taskService, dbHandler);
  }
}
