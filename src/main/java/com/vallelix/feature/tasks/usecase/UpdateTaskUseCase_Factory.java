/*
 * Creates UpdateTaskUseCase instances from seven providers: create() wraps them in a factory,
 * get() resolves them in field order, and newInstance forwards the values to the use case
 * constructor. Besides TaskService, IDBHandler and GetLocalAssociatedTasksUseCase, the use case
 * also takes a Logger, SharedStorageUtils, a ComposeTaskRepository and a
 * FeatureToggleRepositoryCo. A change to its constructor therefore means editing the fields, the
 * private constructor, create(), get() and newInstance together.
 */
package com.vallelix.feature.tasks.usecase;

import com.vallelix.api.webservice.TaskService;
import com.vallelix.feature.tasks.compose.ComposeTaskRepository;
import com.vallelix.storage.IDBHandler;
import com.vallelix.storage.repository.featuretoggle.FeatureToggleRepositoryCo;
import com.vallelix.util.Logger;
import com.vallelix.util.SharedStorageUtils;

import dagger.internal.Provider;

public final class UpdateTaskUseCase_Factory implements Provider<UpdateTaskUseCase> {
  private final Provider<TaskService> taskServiceProvider;

  private final Provider<IDBHandler> dbHandlerProvider;

  /**
   * The associated-tasks use case is obtained from a provider rather than built here, so its own
   * dependencies come from whatever binding backs this provider.
   */
  private final Provider<GetLocalAssociatedTasksUseCase> getLocalAssociatedTasksUseCaseProvider;

  private final Provider<Logger> loggerProvider;

  private final Provider<SharedStorageUtils> sharedStorageUtilsProvider;

  private final Provider<ComposeTaskRepository> composeTaskRepositoryProvider;

  private final Provider<FeatureToggleRepositoryCo> featureToggleRepositoryCoProvider;

  /**
   * Keeps the providers in the same order as UpdateTaskUseCase's constructor parameters, which
   * get() relies on when it forwards them.
   */
  private UpdateTaskUseCase_Factory(Provider<TaskService> taskServiceProvider,
      Provider<IDBHandler> dbHandlerProvider,
      Provider<GetLocalAssociatedTasksUseCase> getLocalAssociatedTasksUseCaseProvider,
      Provider<Logger> loggerProvider, Provider<SharedStorageUtils> sharedStorageUtilsProvider,
      Provider<ComposeTaskRepository> composeTaskRepositoryProvider,
      Provider<FeatureToggleRepositoryCo> featureToggleRepositoryCoProvider) {
    this.taskServiceProvider = taskServiceProvider;
    this.dbHandlerProvider = dbHandlerProvider;
    this.getLocalAssociatedTasksUseCaseProvider = getLocalAssociatedTasksUseCaseProvider;
    this.loggerProvider = loggerProvider;
    this.sharedStorageUtilsProvider = sharedStorageUtilsProvider;
    this.composeTaskRepositoryProvider = composeTaskRepositoryProvider;
    this.featureToggleRepositoryCoProvider = featureToggleRepositoryCoProvider;
  }

  @Override
  public UpdateTaskUseCase get() {
    // All seven providers are called in field order before the constructor runs. An exception from
    // any of them stops construction; otherwise a fresh UpdateTaskUseCase is returned on every
    // call.
    return newInstance(taskServiceProvider.get(), dbHandlerProvider.get(), getLocalAssociatedTasksUseCaseProvider.get(), loggerProvider.get(), sharedStorageUtilsProvider.get(), composeTaskRepositoryProvider.get(), featureToggleRepositoryCoProvider.get());
  }

  public static UpdateTaskUseCase_Factory create(Provider<TaskService> taskServiceProvider,
      Provider<IDBHandler> dbHandlerProvider,
      Provider<GetLocalAssociatedTasksUseCase> getLocalAssociatedTasksUseCaseProvider,
      Provider<Logger> loggerProvider, Provider<SharedStorageUtils> sharedStorageUtilsProvider,
      Provider<ComposeTaskRepository> composeTaskRepositoryProvider,
      Provider<FeatureToggleRepositoryCo> featureToggleRepositoryCoProvider) {
    return new UpdateTaskUseCase_Factory(taskServiceProvider, dbHandlerProvider, getLocalAssociatedTasksUseCaseProvider, loggerProvider, sharedStorageUtilsProvider, composeTaskRepositoryProvider, featureToggleRepositoryCoProvider);
  }

  /**
   * Static, so callers that already hold resolved values can build the use case without a factory.
   * The seven parameter types are distinct, so swapped arguments are a compile error.
   */
  public static UpdateTaskUseCase newInstance(TaskService taskService, IDBHandler dbHandler,
      GetLocalAssociatedTasksUseCase getLocalAssociatedTasksUseCase, Logger logger,
      SharedStorageUtils sharedStorageUtils, ComposeTaskRepository composeTaskRepository,
      FeatureToggleRepositoryCo featureToggleRepositoryCo) {
    return new UpdateTaskUseCase(taskService, dbHandler, getLocalAssociatedTasksUseCase, logger, sharedStorageUtils, composeTaskRepository, featureToggleRepositoryCo);
  }
}
