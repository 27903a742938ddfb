/*
 * Supplies GetLocalAssociatedTasksUseCase instances from a single database handler: get takes the
 * handler from the stored provider, casts it to IDBHandler and passes it to the constructor
 * through newInstance.
 */
package com.vallelix.feature.tasks.usecase;

import com.vallelix.storage.IDBHandler;

import dagger.internal.Provider;

public final class GetLocalAssociatedTasksUseCase_Factory implements Provider {
    private final Provider dbHandlerProvider;

    private GetLocalAssociatedTasksUseCase_Factory(Provider dbHandlerProvider) {
        this.dbHandlerProvider = dbHandlerProvider;
    }

    public static GetLocalAssociatedTasksUseCase_Factory create(Provider dbHandlerProvider) {
        return new GetLocalAssociatedTasksUseCase_Factory(dbHandlerProvider);
    }

    public static GetLocalAssociatedTasksUseCase newInstance(IDBHandler iDBHandler) {
        return new GetLocalAssociatedTasksUseCase(iDBHandler);
    }

    /**
     * Returns a new use case on every call; whether the handler is shared depends on the provider.
     */
    @Override // javax.inject.Provider
    public GetLocalAssociatedTasksUseCase get() {
        return newInstance((IDBHandler) this.dbHandlerProvider.get());
    }
}
