/*
 * Builds TaskAssigneesListInteractor objects from four dependencies: the assignee loading use
 * case, the assignee repository, the user repository and the shared storage helper. create stores
 * the providers without calling them. Each get reads all four and passes them to newInstance,
 * which runs the interactor constructor. No instance is kept here, so every get call gives a new
 * interactor.
 */
package com.vallelix.feature.tasks.assignees;

import com.vallelix.feature.tasks.usecase.LoadTaskAssigneesUseCase;
import com.vallelix.storage.repository.UserRepository;
import com.vallelix.util.SharedStorageUtils;

import dagger.internal.Provider;

public final class TaskAssigneesListInteractor_Factory implements Provider<TaskAssigneesListInteractor> {
  private final Provider<LoadTaskAssigneesUseCase> loadTaskAssigneesUseCaseProvider;

  /**
   * TaskAssigneesRepository has no import, so it resolves to the class in this same package.
   */
  private final Provider<TaskAssigneesRepository> taskAssigneesRepositoryProvider;

  private final Provider<UserRepository> userRepositoryProvider;

  private final Provider<SharedStorageUtils> sharedStorageUtilsProvider;

  private TaskAssigneesListInteractor_Factory(
      Provider<LoadTaskAssigneesUseCase> loadTaskAssigneesUseCaseProvider,
      Provider<TaskAssigneesRepository> taskAssigneesRepositoryProvider,
      Provider<UserRepository> userRepositoryProvider,
      Provider<SharedStorageUtils> sharedStorageUtilsProvider) {
    this.loadTaskAssigneesUseCaseProvider = loadTaskAssigneesUseCaseProvider;
    this.taskAssigneesRepositoryProvider = taskAssigneesRepositoryProvider;
    this.userRepositoryProvider = userRepositoryProvider;
    this.sharedStorageUtilsProvider = sharedStorageUtilsProvider;
  }

  @Override
  public TaskAssigneesListInteractor get() {
    // All four providers are consulted on every call, in constructor order; if any one of them
    // throws, the whole get call fails and no interactor is built.
    return newInstance(loadTaskAssigneesUseCaseProvider.get(), taskAssigneesRepositoryProvider.get(), userRepositoryProvider.get(), sharedStorageUtilsProvider.get());
  }

  public static TaskAssigneesListInteractor_Factory create(
      Provider<LoadTaskAssigneesUseCase> loadTaskAssigneesUseCaseProvider,
      Provider<TaskAssigneesRepository> taskAssigneesRepositoryProvider,
      Provider<UserRepository> userRepositoryProvider,
      Provider<SharedStorageUtils> sharedStorageUtilsProvider) {
    return new TaskAssigneesListInteractor_Factory(loadTaskAssigneesUseCaseProvider, taskAssigneesRepositoryProvider, userRepositoryProvider, sharedStorageUtilsProvider);
  }

  public static TaskAssigneesListInteractor newInstance(
      LoadTaskAssigneesUseCase loadTaskAssigneesUseCase,
      TaskAssigneesRepository taskAssigneesRepository, UserRepository userRepository,
      SharedStorageUtils sharedStorageUtils) {
    return new TaskAssigneesListInteractor(loadTaskAssigneesUseCase, taskAssigneesRepository, userRepository, sharedStorageUtils);
  }
}
