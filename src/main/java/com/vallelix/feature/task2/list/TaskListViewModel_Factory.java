/*
 * Supplies TaskListViewModel objects for Dagger from four providers: the list interactor, a
 * TaskStringProvider, the TaskUiMapper and CommonMappers. get resolves each provider in that order
 * and passes the results through newInstance to the view model constructor.
 */
package com.vallelix.feature.task2.list;

import com.vallelix.feature.task2.data.TaskUiMapper;
import com.vallelix.feature.task2.usecase.TaskStringProvider;
import com.vallelix.ui.models.mappers.CommonMappers;

import dagger.internal.Provider;

public final class TaskListViewModel_Factory implements Provider<TaskListViewModel> {
  private final Provider<TaskListInteractor> interactorProvider;

  /**
   * Unlike the other fields, this name lacks the Provider suffix, but it holds a provider like
   * them. get calls it just as it calls the rest.
   */
  private final Provider<TaskStringProvider> taskStringProvider;

  private final Provider<TaskUiMapper> taskUiMapperProvider;

  private final Provider<CommonMappers> commonMappersProvider;

  private TaskListViewModel_Factory(Provider<TaskListInteractor> interactorProvider,
      Provider<TaskStringProvider> taskStringProvider,
      Provider<TaskUiMapper> taskUiMapperProvider,
      Provider<CommonMappers> commonMappersProvider) {
    this.interactorProvider = interactorProvider;
    this.taskStringProvider = taskStringProvider;
    this.taskUiMapperProvider = taskUiMapperProvider;
    this.commonMappersProvider = commonMappersProvider;
  }

  @Override
  public TaskListViewModel get() {
    // Builds a new view model on every call. Resolving interactorProvider may in turn build a full
    // interactor together with its own dependencies.
    return newInstance(interactorProvider.get(), taskStringProvider.get(), taskUiMapperProvider.get(), commonMappersProvider.get());
  }

  public static TaskListViewModel_Factory create(Provider<TaskListInteractor> interactorProvider,
      Provider<TaskStringProvider> taskStringProvider,
      Provider<TaskUiMapper> taskUiMapperProvider,
      Provider<CommonMappers> commonMappersProvider) {
    return new TaskListViewModel_Factory(interactorProvider, taskStringProvider, taskUiMapperProvider, commonMappersProvider);
  }

  public static TaskListViewModel newInstance(TaskListInteractor interactor,
      TaskStringProvider taskStringProvider, TaskUiMapper taskUiMapper,
      CommonMappers commonMappers) {
    return new TaskListViewModel(interactor, taskStringProvider, taskUiMapper, commonMappers);
  }
}
