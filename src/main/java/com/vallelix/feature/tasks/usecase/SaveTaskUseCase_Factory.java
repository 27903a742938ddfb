/*
 * Supplies SaveTaskUseCase instances from a task repository, a database handler and a coroutine
 * dispatcher. create stores three untyped providers, and get casts one value from each and passes
 * them to newInstance in that order.
 */
package com.vallelix.feature.tasks.usecase;

import com.vallelix.feature.tasks.data.TaskRepository;
import com.vallelix.storage.IDBHandler;

import dagger.internal.Provider;

import kotlinx.coroutines.CoroutineDispatcher;

public final class SaveTaskUseCase_Factory implements Provider {
    private final Provider dbHandlerProvider;
    /**
     * Cast to CoroutineDispatcher in get. The code accepts any dispatcher, so which one is handed
     * over is decided entirely by whoever supplies this provider.
     */
    private final Provider ioDispatcherProvider;
    private final Provider taskRepositoryProvider;

    private SaveTaskUseCase_Factory(Provider taskRepositoryProvider, Provider dbHandlerProvider, Provider ioDispatcherProvider) {
        this.taskRepositoryProvider = taskRepositoryProvider;
        this.dbHandlerProvider = dbHandlerProvider;
        this.ioDispatcherProvider = ioDispatcherProvider;
    }

    public static SaveTaskUseCase_Factory create(Provider taskRepositoryProvider, Provider dbHandlerProvider, Provider ioDispatcherProvider) {
        return new SaveTaskUseCase_Factory(taskRepositoryProvider, dbHandlerProvider, ioDispatcherProvider);
    }

    public static SaveTaskUseCase newInstance(TaskRepository taskRepository, IDBHandler iDBHandler, CoroutineDispatcher coroutineDispatcher) {
        return new SaveTaskUseCase(taskRepository, iDBHandler, coroutineDispatcher);
    }

    /**
     * Each call returns a new use case, with repository and handler first and dispatcher last,
     * matching the constructor.
     */
    @Override // javax.inject.Provider
    public SaveTaskUseCase get() {
        return newInstance((TaskRepository) this.taskRepositoryProvider.get(), (IDBHandler) this.dbHandlerProvider.get(), (CoroutineDispatcher) this.ioDispatcherProvider.get());
    }
}
