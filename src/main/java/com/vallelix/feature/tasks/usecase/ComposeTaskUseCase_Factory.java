/*
 * Supplies ComposeTaskUseCase instances from seven dependencies. create stores one untyped
 * provider per dependency, and each get fetches a value from every provider, casts it and passes
 * the values in a fixed order to newInstance, which calls the constructor. The argument order is
 * the same in create, the private constructor, newInstance and the use case constructor, while the
 * fields are declared alphabetically. Adding or moving a dependency therefore means editing all
 * four positions together.
 */
package com.vallelix.feature.tasks.usecase;

import com.vallelix.api.webservice.TaskService;
import com.vallelix.feature.tasks.compose.ComposeTaskRepository;
import com.vallelix.feature.tasks.home.TasksTabCountRepository;
import com.vallelix.storage.IDBHandler;
import com.vallelix.usecase.uploader.CloneAttachmentUseCase;
import com.vallelix.util.SharedStorageUtils;

import dagger.internal.Provider;

public final class ComposeTaskUseCase_Factory implements Provider {
    private final Provider cloneAttachmentUseCaseProvider;
    private final Provider composeTaskRepositoryProvider;
    private final Provider dbHandlerProvider;
    /**
     * Cast to SaveTaskUseCase in get; that type lives in this package, so it needs no import.
     */
    private final Provider saveTaskUseCaseProvider;
    private final Provider sharedStorageUtilsProvider;
    private final Provider taskServiceProvider;
    private final Provider tasksTabCountRepositoryProvider;

    /**
     * Only stores references; no provider is invoked until get.
     */
    private ComposeTaskUseCase_Factory(Provider taskServiceProvider, Provider dbHandlerProvider, Provider sharedStorageUtilsProvider, Provider saveTaskUseCaseProvider, Provider tasksTabCountRepositoryProvider, Provider composeTaskRepositoryProvider, Provider cloneAttachmentUseCaseProvider) {
        this.taskServiceProvider = taskServiceProvider;
        this.dbHandlerProvider = dbHandlerProvider;
        this.sharedStorageUtilsProvider = sharedStorageUtilsProvider;
        this.saveTaskUseCaseProvider = saveTaskUseCaseProvider;
        this.tasksTabCountRepositoryProvider = tasksTabCountRepositoryProvider;
        this.composeTaskRepositoryProvider = composeTaskRepositoryProvider;
        this.cloneAttachmentUseCaseProvider = cloneAttachmentUseCaseProvider;
    }

    /**
     * Swapping two providers of different types here goes unnoticed until get, where the cast
     * throws ClassCastException.
     */
    public static ComposeTaskUseCase_Factory create(Provider taskServiceProvider, Provider dbHandlerProvider, Provider sharedStorageUtilsProvider, Provider saveTaskUseCaseProvider, Provider tasksTabCountRepositoryProvider, Provider composeTaskRepositoryProvider, Provider cloneAttachmentUseCaseProvider) {
        return new ComposeTaskUseCase_Factory(taskServiceProvider, dbHandlerProvider, sharedStorageUtilsProvider, saveTaskUseCaseProvider, tasksTabCountRepositoryProvider, composeTaskRepositoryProvider, cloneAttachmentUseCaseProvider);
    }

    public static ComposeTaskUseCase newInstance(TaskService taskService, IDBHandler iDBHandler, SharedStorageUtils sharedStorageUtils, SaveTaskUseCase saveTaskUseCase, TasksTabCountRepository tasksTabCountRepository, ComposeTaskRepository composeTaskRepository, CloneAttachmentUseCase cloneAttachmentUseCase) {
        return new ComposeTaskUseCase(taskService, iDBHandler, sharedStorageUtils, saveTaskUseCase, tasksTabCountRepository, composeTaskRepository, cloneAttachmentUseCase);
    }

    /**
     * All seven providers are asked for values on every call, in argument order, and each call
     * returns a new ComposeTaskUseCase.
     */
    @Override // javax.inject.Provider
    public ComposeTaskUseCase get() {
        return newInstance((TaskService) this.taskServiceProvider.get(), (IDBHandler) this.dbHandlerProvider.get(), (SharedStorageUtils) this.sharedStorageUtilsProvider.get(), (SaveTaskUseCase) this.saveTaskUseCaseProvider.get(), (TasksTabCountRepository) this.tasksTabCountRepositoryProvider.get(), (ComposeTaskRepository) this.composeTaskRepositoryProvider.get(), (CloneAttachmentUseCase) this.cloneAttachmentUseCaseProvider.get());
    }
}
