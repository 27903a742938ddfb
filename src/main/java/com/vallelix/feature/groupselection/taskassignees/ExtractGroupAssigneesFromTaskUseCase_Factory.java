/*
 * Builds ExtractGroupAssigneesFromTaskUseCase objects for Dagger from three dependency providers:
 * a group-selection assignee repository, a task repository and shared storage utilities. create
 * wraps the providers in a factory object. Each later get() call asks every provider for a value
 * and passes the three results to newInstance, which calls the use case constructor.
 */
package com.vallelix.feature.groupselection.taskassignees;

import com.vallelix.feature.tasks.data.TaskRepository;
import com.vallelix.util.SharedStorageUtils;

import dagger.internal.Provider;

public final class ExtractGroupAssigneesFromTaskUseCase_Factory implements Provider {
  /**
   * Providers are stored rather than resolved values, so nothing is fetched until get() runs, and
   * each get() fetches again.
   */
  private final Provider<GroupSelectionTaskAssigneesRepository> groupSelectionTaskAssigneesRepositoryProvider;

  private final Provider<TaskRepository> taskRepositoryProvider;

  private final Provider<SharedStorageUtils> sharedStorageUtilsProvider;

  private ExtractGroupAssigneesFromTaskUseCase_Factory(
      Provider<GroupSelectionTaskAssigneesRepository> groupSelectionTaskAssigneesRepositoryProvider,
      Provider<TaskRepository> taskRepositoryProvider,
      Provider<SharedStorageUtils> sharedStorageUtilsProvider) {
    this.groupSelectionTaskAssigneesRepositoryProvider = groupSelectionTaskAssigneesRepositoryProvider;
    this.taskRepositoryProvider = taskRepositoryProvider;
    this.sharedStorageUtilsProvider = sharedStorageUtilsProvider;
  }

  @Override
  public ExtractGroupAssigneesFromTaskUseCase get() {
    // Java evaluates the arguments left to right, so the repository provider is asked first and
    // the shared storage provider last. Whether repeated calls share instances depends on what
    // each provider returns.
    return newInstance(groupSelectionTaskAssigneesRepositoryProvider.get(), taskRepositoryProvider.get(), sharedStorageUtilsProvider.get());
  }

  public static ExtractGroupAssigneesFromTaskUseCase_Factory create(
      Provider<GroupSelectionTaskAssigneesRepository> groupSelectionTaskAssigneesRepositoryProvider,
      Provider<TaskRepository> taskRepositoryProvider,
      Provider<SharedStorageUtils> sharedStorageUtilsProvider) {
    return new ExtractGroupAssigneesFromTaskUseCase_Factory(groupSelectionTaskAssigneesRepositoryProvider, taskRepositoryProvider, sharedStorageUtilsProvider);
  }

  /**
   * Lets callers that already hold the three dependencies build the use case directly, without any
   * providers.
   */
  public static ExtractGroupAssigneesFromTaskUseCase newInstance(
      GroupSelectionTaskAssigneesRepository groupSelectionTaskAssigneesRepository,
      TaskRepository taskRepository, SharedStorageUtils sharedStorageUtils) {
    return new ExtractGroupAssigneesFromTaskUseCase(groupSelectionTaskAssigneesRepository, taskRepository, sharedStorageUtils);
  }
}
