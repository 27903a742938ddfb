/*
 * Builds TaskSortAndFilterRepository objects for Dagger from a database handler, a database update
 * trigger and a coroutine dispatcher. create keeps one Provider for each, and every get call
 * resolves all three and passes them to newInstance, which calls the repository constructor.
 */
package com.vallelix.feature.tasks.sorting;

import com.vallelix.storage.IDBHandler;
import com.vallelix.storage.repository.DBUpdateTrigger;

import dagger.internal.Provider;

import kotlinx.coroutines.CoroutineDispatcher;

public final class TaskSortAndFilterRepository_Factory implements Provider<TaskSortAndFilterRepository> {
    private final Provider<IDBHandler> dbHandlerProvider;

    private final Provider<DBUpdateTrigger> dbUpdateTriggerProvider;

    /**
     * No qualifier annotation appears here, unlike in the fragment injectors. Which dispatcher
     * this provider serves is therefore decided by whatever provider is passed to create.
     */
    private final Provider<CoroutineDispatcher> ioDispatcherProvider;

    private TaskSortAndFilterRepository_Factory(Provider<IDBHandler> dbHandlerProvider,
                                                Provider<DBUpdateTrigger> dbUpdateTriggerProvider,
                                                Provider<CoroutineDispatcher> ioDispatcherProvider) {
        this.dbHandlerProvider = dbHandlerProvider;
        this.dbUpdateTriggerProvider = dbUpdateTriggerProvider;
        this.ioDispatcherProvider = ioDispatcherProvider;
    }

    /**
     * Returns a new repository on each call, so sharing one repository across users has to come
     * from whatever wraps this factory.
     */
    @Override
    public TaskSortAndFilterRepository get() {
        return newInstance(dbHandlerProvider.get(), dbUpdateTriggerProvider.get(), ioDispatcherProvider.get());
    }

    public static TaskSortAndFilterRepository_Factory create(Provider<IDBHandler> dbHandlerProvider,
                                                             Provider<DBUpdateTrigger> dbUpdateTriggerProvider,
                                                             Provider<CoroutineDispatcher> ioDispatcherProvider) {
        return new TaskSortAndFilterRepository_Factory(dbHandlerProvider, dbUpdateTriggerProvider, ioDispatcherProvider);
    }

    public static TaskSortAndFilterRepository newInstance(IDBHandler dbHandler,
                                                          DBUpdateTrigger dbUpdateTrigger,
                                                          CoroutineDispatcher ioDispatcher) {
        return new TaskSortAndFilterRepository(dbHandler, dbUpdateTrigger, ioDispatcher);
    }
}
