/*
 * Supplies LoadTasksTabCountUseCase instances from shared storage utilities and the
 * fetch-and-store tasks use case. get draws one value from each provider, casts it and builds the
 * use case through newInstance.
 */
package com.vallelix.feature.tasks.usecase;

import com.vallelix.util.SharedStorageUtils;

import dagger.internal.Provider;

public final class LoadTasksTabCountUseCase_Factory implements Provider {
    /**
     * Cast to FetchAndStoreTasksUseCase in get; that type is in this package, so it needs no
     * import, and its own factory takes eight dependencies.
     */
    private final Provider fetchAndStoreTasksUseCaseProvider;
    private final Provider sharedStorageUtilsProvider;

    private LoadTasksTabCountUseCase_Factory(Provider sharedStorageUtilsProvider, Provider fetchAndStoreTasksUseCaseProvider) {
        this.sharedStorageUtilsProvider = sharedStorageUtilsProvider;
        this.fetchAndStoreTasksUseCaseProvider = fetchAndStoreTasksUseCaseProvider;
    }

    public static LoadTasksTabCountUseCase_Factory create(Provider sharedStorageUtilsProvider, Provider fetchAndStoreTasksUseCaseProvider) {
        return new LoadTasksTabCountUseCase_Factory(sharedStorageUtilsProvider, fetchAndStoreTasksUseCaseProvider);
    }

    public static LoadTasksTabCountUseCase newInstance(SharedStorageUtils sharedStorageUtils, FetchAndStoreTasksUseCase fetchAndStoreTasksUseCase) {
        return new LoadTasksTabCountUseCase(sharedStorageUtils, fetchAndStoreTasksUseCase);
    }

    /**
     * Builds a new use case per call, querying both providers in argument order.
     */
    @Override // javax.inject.Provider
    public LoadTasksTabCountUseCase get() {
        return newInstance((SharedStorageUtils) this.sharedStorageUtilsProvider.get(), (FetchAndStoreTasksUseCase) this.fetchAndStoreTasksUseCaseProvider.get());
    }
}
