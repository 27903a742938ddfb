/*
 * Supplies LoadTaskAssigneesUseCase instances from a users lookup, a task repository, a task
 * assignees repository and a task service. create stores four untyped providers, and get casts a
 * value from each and hands them, in that order, to newInstance.
 */
package com.vallelix.feature.tasks.usecase;

import com.vallelix.api.webservice.TaskService;
import com.vallelix.feature.tasks.assignees.TaskAssigneesRepository;
import com.vallelix.feature.tasks.data.TaskRepository;
import com.vallelix.usecase.GetUsersUseCase;

import dagger.internal.Provider;

public final class LoadTaskAssigneesUseCase_Factory implements Provider {
    private final Provider getUsersUseCaseProvider;
    private final Provider taskAssigneesRepositoryProvider;
    private final Provider taskRepositoryProvider;
    private final Provider taskServiceProvider;

    /**
     * Here the task service comes last, unlike the delete and fetch factories where it comes
     * first, so copying an argument list from those would misplace providers.
     */
    private LoadTaskAssigneesUseCase_Factory(Provider getUsersUseCaseProvider, Provider taskRepositoryProvider, Provider taskAssigneesRepositoryProvider, Provider taskServiceProvider) {
        this.getUsersUseCaseProvider = getUsersUseCaseProvider;
        this.taskRepositoryProvider = taskRepositoryProvider;
        this.taskAssigneesRepositoryProvider = taskAssigneesRepositoryProvider;
        this.taskServiceProvider = taskServiceProvider;
    }

    /**
     * A misordered provider is not caught here; it fails in get as a ClassCastException when its
     * value is cast to the wrong type.
     */
    public static LoadTaskAssigneesUseCase_Factory create(Provider getUsersUseCaseProvider, Provider taskRepositoryProvider, Provider taskAssigneesRepositoryProvider, Provider taskServiceProvider) {
        return new LoadTaskAssigneesUseCase_Factory(getUsersUseCaseProvider, taskRepositoryProvider, taskAssigneesRepositoryProvider, taskServiceProvider);
    }

    public static LoadTaskAssigneesUseCase newInstance(GetUsersUseCase getUsersUseCase, TaskRepository taskRepository, TaskAssigneesRepository taskAssigneesRepository, TaskService taskService) {
        return new LoadTaskAssigneesUseCase(getUsersUseCase, taskRepository, taskAssigneesRepository, taskService);
    }

    /**
     * Queries all four providers on each call and always returns a new instance.
     */
    @Override // javax.inject.Provider
    public LoadTaskAssigneesUseCase get() {
        return newInstance((GetUsersUseCase) this.getUsersUseCaseProvider.get(), (TaskRepository) this.taskRepositoryProvider.get(), (TaskAssigneesRepository) this.taskAssigneesRepositoryProvider.get(), (TaskService) this.taskServiceProvider.get());
    }
}
