/*
 * Supplies ObserveTaskSortAndFilterUseCase instances: each get takes a sort-and-filter repository
 * from the stored provider and passes it to the constructor through newInstance.
 */
package com.vallelix.feature.tasks.usecase;

import com.vallelix.feature.tasks.sorting.TaskSortAndFilterRepository;

import dagger.internal.Provider;

public final class ObserveTaskSortAndFilterUseCase_Factory implements Provider {
    /**
     * Untyped, so a provider of another type is accepted here and fails only on the cast in get,
     * with ClassCastException.
     */
    private final Provider taskSortAndFilterRepositoryProvider;

    private ObserveTaskSortAndFilterUseCase_Factory(Provider taskSortAndFilterRepositoryProvider) {
        this.taskSortAndFilterRepositoryProvider = taskSortAndFilterRepositoryProvider;
    }

    public static ObserveTaskSortAndFilterUseCase_Factory create(Provider taskSortAndFilterRepositoryProvider) {
        return new ObserveTaskSortAndFilterUseCase_Factory(taskSortAndFilterRepositoryProvider);
    }

    public static ObserveTaskSortAndFilterUseCase newInstance(TaskSortAndFilterRepository taskSortAndFilterRepository) {
        return new ObserveTaskSortAndFilterUseCase(taskSortAndFilterRepository);
    }

    /**
     * Returns a new use case each call; whether the repository is shared depends on the provider.
     */
    @Override // javax.inject.Provider
    public ObserveTaskSortAndFilterUseCase get() {
        return newInstance((TaskSortAndFilterRepository) this.taskSortAndFilterRepositoryProvider.get());
    }
}
