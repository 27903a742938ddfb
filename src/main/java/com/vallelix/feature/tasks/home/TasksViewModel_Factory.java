/*
 * Builds TasksViewModel objects from six Dagger Providers. create stores them, get fetches one
 * value from each in constructor order, and newInstance calls the TasksViewModel constructor with
 * them. The interactor slot takes a Provider of TasksInteractor, which TasksInteractor_Factory in
 * this package can supply. When wired to that factory, every get also builds a new interactor with
 * all twenty of its dependencies.
 */
package com.vallelix.feature.tasks.home;

import com.vallelix.feature.tasks.data.TaskUiMapper;
import com.vallelix.ui.models.mappers.CommonMappers;
import com.vallelix.util.Logger;
import com.vallelix.util.SharedStorageUtils;
import com.vallelix.viewmodel.delegates.messageactions.MessageActionsViewModelDelegate;

import dagger.internal.Provider;

public final class TasksViewModel_Factory implements Provider {
    private final Provider<CommonMappers> commonMappersProvider;
    private final Provider<TasksInteractor> interactorProvider;
    private final Provider<Logger> loggerProvider;
    /**
     * Typed to the Impl class rather than the MessageActionsViewModelDelegate type itself, so the
     * binding must supply that concrete class.
     */
    private final Provider<MessageActionsViewModelDelegate.Impl> messageActionsViewModelDelegateProvider;
    private final Provider<SharedStorageUtils> sharedStorageUtilsProvider;
    private final Provider<TaskUiMapper> taskUiMapperProvider;

    private TasksViewModel_Factory(Provider<TasksInteractor> interactorProvider, Provider<SharedStorageUtils> sharedStorageUtilsProvider, Provider<MessageActionsViewModelDelegate.Impl> messageActionsViewModelDelegateProvider, Provider<TaskUiMapper> taskUiMapperProvider, Provider<CommonMappers> commonMappersProvider, Provider<Logger> loggerProvider) {
        this.interactorProvider = interactorProvider;
        this.sharedStorageUtilsProvider = sharedStorageUtilsProvider;
        this.messageActionsViewModelDelegateProvider = messageActionsViewModelDelegateProvider;
        this.taskUiMapperProvider = taskUiMapperProvider;
        this.commonMappersProvider = commonMappersProvider;
        this.loggerProvider = loggerProvider;
    }

    @Override
    public TasksViewModel get() {
        // Arguments are evaluated left to right, so interactorProvider is queried first. If it
        // throws, the other providers are not asked and no view model is made.
        return newInstance(this.interactorProvider.get(), this.sharedStorageUtilsProvider.get(), this.messageActionsViewModelDelegateProvider.get(), this.taskUiMapperProvider.get(), this.commonMappersProvider.get(), this.loggerProvider.get());
    }

    public static TasksViewModel_Factory create(Provider<TasksInteractor> interactorProvider, Provider<SharedStorageUtils> sharedStorageUtilsProvider, Provider<MessageActionsViewModelDelegate.Impl> messageActionsViewModelDelegateProvider, Provider<TaskUiMapper> taskUiMapperProvider, Provider<CommonMappers> commonMappersProvider, Provider<Logger> loggerProvider) {
        return new TasksViewModel_Factory(interactorProvider, sharedStorageUtilsProvider, messageActionsViewModelDelegateProvider, taskUiMapperProvider, commonMappersProvider, loggerProvider);
    }

    /**
     * Builds a view model from values already in hand, with no Providers; get delegates here.
     */
    public static TasksViewModel newInstance(TasksInteractor interactor, SharedStorageUtils sharedStorageUtils, MessageActionsViewModelDelegate.Impl messageActionsViewModelDelegate, TaskUiMapper taskUiMapper, CommonMappers commonMappers, Logger logger) {
        return new TasksViewModel(interactor, sharedStorageUtils, messageActionsViewModelDelegate, taskUiMapper, commonMappers, logger);
    }
}
