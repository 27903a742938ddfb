/*
 * Supplies FetchAndStoreTaskUseCase instances, combining a task service, the save-task use case, a
 * task repository and an auto-translation saver. create stores four untyped providers, and get
 * casts one value from each and passes them by position to newInstance, which calls the
 * constructor.
 */
package com.vallelix.feature.tasks.usecase;

import com.vallelix.api.webservice.TaskService;
import com.vallelix.feature.tasks.data.TaskRepository;
import com.vallelix.usecase.SaveMessageAutoTranslationUseCase;

import dagger.internal.Provider;

public final class FetchAndStoreTaskUseCase_Factory implements Provider {
    private final Provider saveMessageAutoTranslationUseCaseProvider;
    /**
     * Cast to SaveTaskUseCase in get; that type is in this package, so it needs no import.
     */
    private final Provider saveTaskUseCaseProvider;
    private final Provider taskRepositoryProvider;
    private final Provider taskServiceProvider;

    private FetchAndStoreTaskUseCase_Factory(Provider taskServiceProvider, Provider saveTaskUseCaseProvider, Provider taskRepositoryProvider, Provider saveMessageAutoTranslationUseCaseProvider) {
        this.taskServiceProvider = taskServiceProvider;
        this.saveTaskUseCaseProvider = saveTaskUseCaseProvider;
        this.taskRepositoryProvider = taskRepositoryProvider;
        this.saveMessageAutoTranslationUseCaseProvider = saveMessageAutoTranslationUseCaseProvider;
    }

    /**
     * Argument order must stay service, save-task use case, repository, translation saver to line
     * up with newInstance.
     */
    public static FetchAndStoreTaskUseCase_Factory create(Provider taskServiceProvider, Provider saveTaskUseCaseProvider, Provider taskRepositoryProvider, Provider saveMessageAutoTranslationUseCaseProvider) {
        return new FetchAndStoreTaskUseCase_Factory(taskServiceProvider, saveTaskUseCaseProvider, taskRepositoryProvider, saveMessageAutoTranslationUseCaseProvider);
    }

    public static FetchAndStoreTaskUseCase newInstance(TaskService taskService, SaveTaskUseCase saveTaskUseCase, TaskRepository taskRepository, SaveMessageAutoTranslationUseCase saveMessageAutoTranslationUseCase) {
        return new FetchAndStoreTaskUseCase(taskService, saveTaskUseCase, taskRepository, saveMessageAutoTranslationUseCase);
    }

    /**
     * Every call draws from all four providers in argument order and constructs a new use case.
     * Whether the dependencies are shared between use cases depends on the providers passed in.
     */
    @Override // javax.inject.Provider
    public FetchAndStoreTaskUseCase get() {
        return newInstance((TaskService) this.taskServiceProvider.get(), (SaveTaskUseCase) this.saveTaskUseCaseProvider.get(), (TaskRepository) this.taskRepositoryProvider.get(), (SaveMessageAutoTranslationUseCase) this.saveMessageAutoTranslationUseCaseProvider.get());
    }
}
