/*
 * Builds TaskSortAndFilterViewModel objects for Dagger from an interactor, shared storage utils
 * and a string provider. Each get call resolves the three providers and passes the results to
 * newInstance, which calls the view model constructor.
 */
package com.vallelix.feature.tasks.sorting;

import com.vallelix.usecase.StringProvider;
import com.vallelix.util.SharedStorageUtils;

import dagger.internal.Provider;

public final class TaskSortAndFilterViewModel_Factory implements Provider<TaskSortAndFilterViewModel> {
    /**
     * Resolved on every get, so if this is a TaskSortAndFilterInteractor_Factory, each view model
     * receives its own newly built interactor.
     */
    private final Provider<TaskSortAndFilterInteractor> interactorProvider;

    private final Provider<SharedStorageUtils> sharedStorageUtilsProvider;

    private final Provider<StringProvider> stringProvider;

    private TaskSortAndFilterViewModel_Factory(Provider<TaskSortAndFilterInteractor> interactorProvider,
                                               Provider<SharedStorageUtils> sharedStorageUtilsProvider,
                                               Provider<StringProvider> stringProvider) {
        this.interactorProvider = interactorProvider;
        this.sharedStorageUtilsProvider = sharedStorageUtilsProvider;
        this.stringProvider = stringProvider;
    }

    @Override
    public TaskSortAndFilterViewModel get() {
        return newInstance(interactorProvider.get(), sharedStorageUtilsProvider.get(), stringProvider.get());
    }

    /**
     * Static entry point because the constructor is private. The providers are kept unresolved, so
     * nothing is built until get is called.
     */
    public static TaskSortAndFilterViewModel_Factory create(Provider<TaskSortAndFilterInteractor> interactorProvider,
                                                            Provider<SharedStorageUtils> sharedStorageUtilsProvider,
                                                            Provider<StringProvider> stringProvider) {
        return new TaskSortAndFilterViewModel_Factory(interactorProvider, sharedStorageUtilsProvider, stringProvider);
    }

    /**
     * Calls the constructor directly, for callers that already hold the three values.
     */
    public static TaskSortAndFilterViewModel newInstance(TaskSortAndFilterInteractor interactor,
                                                         SharedStorageUtils sharedStorageUtils,
                                                         StringProvider stringProvider) {
        return new TaskSortAndFilterViewModel(interactor, sharedStorageUtils, stringProvider);
    }
}
