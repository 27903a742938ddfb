/*
 * Builds FetchTasksWithFiltersUseCase objects from three providers held since construction. A
 * caller gets the factory through create. Each get call then pulls one value from every provider
 * and hands them to newInstance, which runs the use case constructor. Nothing is cached here, so
 * every get yields a new use case object. Whether the task service, repository and translation use
 * case are shared between calls depends on the providers passed in.
 */
package com.vallelix.feature.task2.usecase;

import com.vallelix.api.webservice.TaskService;
import com.vallelix.feature.task2.data.TaskRepository;
import com.vallelix.usecase.SaveMessageAutoTranslationUseCase;

import dagger.internal.Provider;

public final class FetchTasksWithFiltersUseCase_Factory implements Provider<FetchTasksWithFiltersUseCase> {
  private final Provider<TaskService> taskServiceProvider;

  private final Provider<TaskRepository> taskRepositoryProvider;

  private final Provider<SaveMessageAutoTranslationUseCase> saveMessageAutoTranslationUseCaseProvider;

  /**
   * Private, so create is the only way to obtain the factory; the providers are stored, not
   * called, so nothing is resolved until get runs.
   */
  private FetchTasksWithFiltersUseCase_Factory(Provider<TaskService> taskServiceProvider,
      Provider<TaskRepository> taskRepositoryProvider,
      Provider<SaveMessageAutoTranslationUseCase> saveMessageAutoTranslationUseCaseProvider) {
    this.taskServiceProvider = taskServiceProvider;
    this.taskRepositoryProvider = taskRepositoryProvider;
    this.saveMessageAutoTranslationUseCaseProvider = saveMessageAutoTranslationUseCaseProvider;
  }

  @Override
  public FetchTasksWithFiltersUseCase get() {
    return newInstance(taskServiceProvider.get(), taskRepositoryProvider.get(), saveMessageAutoTranslationUseCaseProvider.get());
  }

  public static FetchTasksWithFiltersUseCase_Factory create(
      Provider<TaskService> taskServiceProvider, Provider<TaskRepository> taskRepositoryProvider,
      Provider<SaveMessageAutoTranslationUseCase> saveMessageAutoTranslationUseCaseProvider) {
    return new FetchTasksWithFiltersUseCase_Factory(taskServiceProvider, taskRepositoryProvider, saveMessageAutoTranslationUseCaseProvider);
  }

  public static FetchTasksWithFiltersUseCase newInstance(TaskService taskService,
      TaskRepository taskRepository,
      SaveMessageAutoTranslationUseCase saveMessageAutoTranslationUseCase) {
    return new FetchTasksWithFiltersUseCase(taskService, taskRepository, saveMessageAutoTranslationUseCase);
  }
}
