/*
 * Makes TasksTabCountRepository objects. create wraps a DBUpdateTrigger provider, and each get
 * fetches a trigger and passes it to newInstance, which calls the constructor, so every get
 * returns a new repository.
 */
package com.vallelix.feature.tasks.home;

import com.vallelix.storage.repository.DBUpdateTrigger;

import dagger.internal.Provider;

public final class TasksTabCountRepository_Factory implements Provider {
    private final Provider<DBUpdateTrigger> dbUpdateTriggerProvider;

    private TasksTabCountRepository_Factory(Provider<DBUpdateTrigger> dbUpdateTriggerProvider) {
        this.dbUpdateTriggerProvider = dbUpdateTriggerProvider;
    }

    @Override
    public TasksTabCountRepository get() {
        // Repeated get calls give separate repositories unless the caller keeps the result.
        return newInstance(this.dbUpdateTriggerProvider.get());
    }

    public static TasksTabCountRepository_Factory create(Provider<DBUpdateTrigger> dbUpdateTriggerProvider) {
        return new TasksTabCountRepository_Factory(dbUpdateTriggerProvider);
    }

    public static TasksTabCountRepository newInstance(DBUpdateTrigger dbUpdateTrigger) {
        return new TasksTabCountRepository(dbUpdateTrigger);
    }
}
