/*
 * Supplies UpdateTaskStatusUseCase objects through Dagger's Provider interface: the four providers
 * handed to create() are resolved on each get() and forwarded by newInstance to the use case
 * constructor. It mirrors the undo-delete factory, except that an IDBHandler provider takes the
 * place of GetLocalAssociatedTasksUseCase.
 */
package com.vallelix.feature.tasks.usecase;

import com.vallelix.api.webservice.TaskService;
import com.vallelix.feature.tasks.data.TaskRepository;
import com.vallelix.feature.tasks.home.TasksTabCountRepository;
import com.vallelix.storage.IDBHandler;

import dagger.internal.Provider;

public final class UpdateTaskStatusUseCase_Factory implements Provider<UpdateTaskStatusUseCase> {
  private final Provider<TaskService> taskServiceProvider;

  private final Provider<TaskRepository> taskRepositoryProvider;

  private final Provider<IDBHandler> dbHandlerProvider;

  private final Provider<TasksTabCountRepository> tasksTabCountRepositoryProvider;

  private UpdateTaskStatusUseCase_Factory(Provider<TaskService> taskServiceProvider,
      Provider<TaskRepository> taskRepositoryProvider, Provider<IDBHandler> dbHandlerProvider,
      Provider<TasksTabCountRepository> tasksTabCountRepositoryProvider) {
    this.taskServiceProvider = taskServiceProvider;
    this.taskRepositoryProvider = taskRepositoryProvider;
    this.dbHandlerProvider = dbHandlerProvider;
    this.tasksTabCountRepositoryProvider = tasksTabCountRepositoryProvider;
  }

  @Override
  public UpdateTaskStatusUseCase get() {
    // All four providers are called again on every get(), so each new use case receives whatever
    // the providers return at that moment; nothing is cached here.
    return newInstance(taskServiceProvider.get(), taskRepositoryProvider.get(), dbHandlerProvider.get(), tasksTabCountRepositoryProvider.get());
  }

  public static UpdateTaskStatusUseCase_Factory create(Provider<TaskService> taskServiceProvider,
      Provider<TaskRepository> taskRepositoryProvider, Provider<IDBHandler> dbHandlerProvider,
      Provider<TasksTabCountRepository> tasksTabCountRepositoryProvider) {
    return new UpdateTaskStatusUseCase_Factory(taskServiceProvider, taskRepositoryProvider, dbHandlerProvider, tasksTabCountRepositoryProvider);
  }

  /**
   * Arguments are positional, and because the four parameter types differ, passing them in swapped
   * positions fails to compile.
   */
  public static UpdateTaskStatusUseCase newInstance(TaskService taskService,
      TaskRepository taskRepository, IDBHandler dbHandler,
      TasksTabCountRepository tasksTabCountRepository) {
    return new UpdateTaskStatusUseCase(taskService, taskRepository, dbHandler, tasksTabCountRepository);
  }
}
