/*
 * Builds TaskSortAndFilterInteractor objects for Dagger from eight dependencies: the sort and
 * filter repository, the observe use case, feature toggles, tags, the user and active user use
 * cases, a string provider and a database handler. create stores one Provider per dependency. Each
 * get call asks every provider for a value and hands the results to newInstance, which calls the
 * interactor constructor. Because the class itself implements Provider, it can be passed wherever
 * another factory expects a Provider of the interactor, such as the view model factory's
 * interactorProvider.
 */
package com.vallelix.feature.tasks.sorting;

import com.vallelix.feature.tasks.usecase.ObserveTaskSortAndFilterUseCase;
import com.vallelix.storage.IDBHandler;
import com.vallelix.storage.repository.featuretoggle.FeatureToggleRepositoryCo;
import com.vallelix.storage.repository.tags.TagsRepository;
import com.vallelix.usecase.GetActiveUserUseCaseCo;
import com.vallelix.usecase.GetUserUseCaseCo;
import com.vallelix.usecase.StringProvider;

import dagger.internal.Provider;

public final class TaskSortAndFilterInteractor_Factory implements Provider<TaskSortAndFilterInteractor> {
    /**
     * Can be filled by a TaskSortAndFilterRepository_Factory, which also implements Provider of
     * the repository.
     */
    private final Provider<TaskSortAndFilterRepository> taskSortAndFilterRepositoryProvider;

    private final Provider<ObserveTaskSortAndFilterUseCase> observeTaskSortAndFilterUseCaseProvider;

    private final Provider<FeatureToggleRepositoryCo> featureToggleRepositoryCoProvider;

    private final Provider<TagsRepository> tagsRepositoryProvider;

    private final Provider<GetUserUseCaseCo> getUserUseCaseCoProvider;

    private final Provider<GetActiveUserUseCaseCo> getActiveUserUseCaseCoProvider;

    private final Provider<StringProvider> stringProvider;

    private final Provider<IDBHandler> dbHandlerProvider;

    private TaskSortAndFilterInteractor_Factory(
        Provider<TaskSortAndFilterRepository> taskSortAndFilterRepositoryProvider,
        Provider<ObserveTaskSortAndFilterUseCase> observeTaskSortAndFilterUseCaseProvider,
        Provider<FeatureToggleRepositoryCo> featureToggleRepositoryCoProvider,
        Provider<TagsRepository> tagsRepositoryProvider,
        Provider<GetUserUseCaseCo> getUserUseCaseCoProvider,
        Provider<GetActiveUserUseCaseCo> getActiveUserUseCaseCoProvider,
        Provider<StringProvider> stringProvider, Provider<IDBHandler> dbHandlerProvider) {
        this.taskSortAndFilterRepositoryProvider = taskSortAndFilterRepositoryProvider;
        this.observeTaskSortAndFilterUseCaseProvider = observeTaskSortAndFilterUseCaseProvider;
        this.featureToggleRepositoryCoProvider = featureToggleRepositoryCoProvider;
        this.tagsRepositoryProvider = tagsRepositoryProvider;
        this.getUserUseCaseCoProvider = getUserUseCaseCoProvider;
        this.getActiveUserUseCaseCoProvider = getActiveUserUseCaseCoProvider;
        this.stringProvider = stringProvider;
        this.dbHandlerProvider = dbHandlerProvider;
    }

    /**
     * Every call constructs a new interactor; whether its dependencies are new or shared is
     * decided by each provider. The arguments are fetched left to right, so an exception from one
     * provider stops the later ones from being asked.
     */
    @Override
    public TaskSortAndFilterInteractor get() {
        return newInstance(taskSortAndFilterRepositoryProvider.get(), observeTaskSortAndFilterUseCaseProvider.get(), featureToggleRepositoryCoProvider.get(), tagsRepositoryProvider.get(), getUserUseCaseCoProvider.get(), getActiveUserUseCaseCoProvider.get(), stringProvider.get(), dbHandlerProvider.get());
    }

    /**
     * Static entry point, since the constructor is private. It keeps the providers without
     * resolving them, so no dependency is created until get is called.
     */
    public static TaskSortAndFilterInteractor_Factory create(
        Provider<TaskSortAndFilterRepository> taskSortAndFilterRepositoryProvider,
        Provider<ObserveTaskSortAndFilterUseCase> observeTaskSortAndFilterUseCaseProvider,
        Provider<FeatureToggleRepositoryCo> featureToggleRepositoryCoProvider,
        Provider<TagsRepository> tagsRepositoryProvider,
        Provider<GetUserUseCaseCo> getUserUseCaseCoProvider,
        Provider<GetActiveUserUseCaseCo> getActiveUserUseCaseCoProvider,
        Provider<StringProvider> stringProvider, Provider<IDBHandler> dbHandlerProvider) {
        return new TaskSortAndFilterInteractor_Factory(taskSortAndFilterRepositoryProvider, observeTaskSortAndFilterUseCaseProvider, featureToggleRepositoryCoProvider, tagsRepositoryProvider, getUserUseCaseCoProvider, getActiveUserUseCaseCoProvider, stringProvider, dbHandlerProvider);
    }

    /**
     * Builds the interactor from values the caller already has, with no providers involved, so
     * other code can call it directly. The argument order must follow the interactor constructor's
     * parameter list.
     */
    public static TaskSortAndFilterInteractor newInstance(
        TaskSortAndFilterRepository taskSortAndFilterRepository,
        ObserveTaskSortAndFilterUseCase observeTaskSortAndFilterUseCase,
        FeatureToggleRepositoryCo featureToggleRepositoryCo, TagsRepository tagsRepository,
        GetUserUseCaseCo getUserUseCaseCo, GetActiveUserUseCaseCo getActiveUserUseCaseCo,
        StringProvider stringProvider, IDBHandler dbHandler) {
        return new TaskSortAndFilterInteractor(taskSortAndFilterRepository, observeTaskSortAndFilterUseCase, featureToggleRepositoryCo, tagsRepository, getUserUseCaseCo, getActiveUserUseCaseCo, stringProvider, dbHandler);
    }
}
