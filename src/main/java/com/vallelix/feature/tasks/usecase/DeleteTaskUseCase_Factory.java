/*
 * Supplies DeleteTaskUseCase instances from a task service, a task repository, a local
 * associated-tasks lookup and the tab count repository. create keeps one untyped provider for
 * each, and get draws from all four, casts each value and builds the use case through newInstance.
 */
package com.vallelix.feature.tasks.usecase;

import com.vallelix.api.webservice.TaskService;
import com.vallelix.feature.tasks.data.TaskRepository;
import com.vallelix.feature.tasks.home.TasksTabCountRepository;

import dagger.internal.Provider;

public final class DeleteTaskUseCase_Factory implements Provider {
    /**
     * Cast to GetLocalAssociatedTasksUseCase in get; that type is in this package, so it has no
     * import.
     */
    private final Provider getLocalAssociatedTasksUseCaseProvider;
    private final Provider taskRepositoryProvider;
    private final Provider taskServiceProvider;
    private final Provider tasksTabCountRepositoryProvider;

    private DeleteTaskUseCase_Factory(Provider taskServiceProvider, Provider taskRepositoryProvider, Provider getLocalAssociatedTasksUseCaseProvider, Provider tasksTabCountRepositoryProvider) {
        this.taskServiceProvider = taskServiceProvider;
        this.taskRepositoryProvider = taskRepositoryProvider;
        this.getLocalAssociatedTasksUseCaseProvider = getLocalAssociatedTasksUseCaseProvider;
        this.tasksTabCountRepositoryProvider = tasksTabCountRepositoryProvider;
    }

    /**
     * Order is service, repository, associated-tasks lookup, tab count. It must match newInstance,
     * because get passes the values by position.
     */
    public static DeleteTaskUseCase_Factory create(Provider taskServiceProvider, Provider taskRepositoryProvider, Provider getLocalAssociatedTasksUseCaseProvider, Provider tasksTabCountRepositoryProvider) {
        return new DeleteTaskUseCase_Factory(taskServiceProvider, taskRepositoryProvider, getLocalAssociatedTasksUseCaseProvider, tasksTabCountRepositoryProvider);
    }

    public static DeleteTaskUseCase newInstance(TaskService taskService, TaskRepository taskRepository, GetLocalAssociatedTasksUseCase getLocalAssociatedTasksUseCase, TasksTabCountRepository tasksTabCountRepository) {
        return new DeleteTaskUseCase(taskService, taskRepository, getLocalAssociatedTasksUseCase, tasksTabCountRepository);
    }

    /**
     * Providers are queried in argument order, and a new use case is returned on each call; a
     * wrongly typed provider fails here with ClassCastException.
     */
    @Override // javax.inject.Provider
    public DeleteTaskUseCase get() {
        return newInstance((TaskService) this.taskServiceProvider.get(), (TaskRepository) this.taskRepositoryProvider.get(), (GetLocalAssociatedTasksUseCase) this.getLocalAssociatedTasksUseCaseProvider.get(), (TasksTabCountRepository) this.tasksTabCountRepositoryProvider.get());
    }
}
