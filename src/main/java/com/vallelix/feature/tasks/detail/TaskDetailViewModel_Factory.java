/*
 * Supplies TaskDetailViewModel instances from five providers: the detail interactor, shared
 * storage utilities, a message actions view model delegate, the task UI mapper and a logger. get
 * resolves all five on each call and passes them through newInstance to the constructor, and
 * create is the public way to build the factory.
 */
package com.vallelix.feature.tasks.detail;

import com.vallelix.feature.tasks.data.TaskUiMapper;
import com.vallelix.util.Logger;
import com.vallelix.util.SharedStorageUtils;
import com.vallelix.viewmodel.delegates.messageactions.MessageActionsViewModelDelegate;

import dagger.internal.Provider;

public final class TaskDetailViewModel_Factory implements Provider<TaskDetailViewModel> {
  private final Provider<TaskDetailInteractor> interactorProvider;

  private final Provider<SharedStorageUtils> sharedStorageUtilsProvider;

  /**
   * Typed as the nested Impl class rather than MessageActionsViewModelDelegate itself, so the
   * graph must provide that concrete class for this binding.
   */
  private final Provider<MessageActionsViewModelDelegate.Impl> messageActionsViewModelDelegateProvider;

  private final Provider<TaskUiMapper> taskUiMapperProvider;

  private final Provider<Logger> loggerProvider;

  /**
   * Private, so create is the only entry point; the providers are stored without null checks.
   */
  private TaskDetailViewModel_Factory(Provider<TaskDetailInteractor> interactorProvider,
      Provider<SharedStorageUtils> sharedStorageUtilsProvider,
      Provider<MessageActionsViewModelDelegate.Impl> messageActionsViewModelDelegateProvider,
      Provider<TaskUiMapper> taskUiMapperProvider, Provider<Logger> loggerProvider) {
    this.interactorProvider = interactorProvider;
    this.sharedStorageUtilsProvider = sharedStorageUtilsProvider;
    this.messageActionsViewModelDelegateProvider = messageActionsViewModelDelegateProvider;
    this.taskUiMapperProvider = taskUiMapperProvider;
    this.loggerProvider = loggerProvider;
  }

  @Override
  public TaskDetailViewModel get() {
    // The factory keeps no view model, so every call builds a new one. Providers are queried left
    // to right, and if one throws, the later ones are skipped and nothing is constructed.
    return newInstance(interactorProvider.get(), sharedStorageUtilsProvider.get(), messageActionsViewModelDelegateProvider.get(), taskUiMapperProvider.get(), loggerProvider.get());
  }

  public static TaskDetailViewModel_Factory create(
      Provider<TaskDetailInteractor> interactorProvider,
      Provider<SharedStorageUtils> sharedStorageUtilsProvider,
      Provider<MessageActionsViewModelDelegate.Impl> messageActionsViewModelDelegateProvider,
      Provider<TaskUiMapper> taskUiMapperProvider, Provider<Logger> loggerProvider) {
    return new TaskDetailViewModel_Factory(interactorProvider, sharedStorageUtilsProvider, messageActionsViewModelDelegateProvider, taskUiMapperProvider, loggerProvider);
  }

  /**
   * Passes its arguments to the constructor unchanged and in the same order, so a view model can
   * be built from values obtained outside the graph.
   */
  public static TaskDetailViewModel newInstance(TaskDetailInteractor interactor,
      SharedStorageUtils sharedStorageUtils,
      MessageActionsViewModelDelegate.Impl messageActionsViewModelDelegate, TaskUiMapper taskUiMapper,
      Logger logger) {
    return new TaskDetailViewModel(interactor, sharedStorageUtils, messageActionsViewModelDelegate, taskUiMapper, logger);
  }
}
