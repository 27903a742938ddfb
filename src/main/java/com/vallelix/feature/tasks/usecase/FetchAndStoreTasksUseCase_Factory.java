/*
 * Supplies FetchAndStoreTasksUseCase instances, the widest of these factories with eight
 * dependencies: a task service and repository, an active-user lookup, a message translation
 * repository, the sort-and-filter observer, the due-date filter calculator, the tab count
 * repository and an auto-translation saver. create stores one untyped provider for each, and get
 * casts a value from every provider and passes them by position to newInstance, which calls the
 * constructor. The sort-and-filter observer and the due-date filter calculator are types of this
 * package and have factories of their own.
 */
package com.vallelix.feature.tasks.usecase;

import com.vallelix.api.webservice.TaskService;
import com.vallelix.feature.tasks.data.TaskRepository;
import com.vallelix.feature.tasks.home.TasksTabCountRepository;
import com.vallelix.storage.repository.message.MessageTranslationRepository;
import com.vallelix.usecase.GetActiveUserUseCaseCo;
import com.vallelix.usecase.SaveMessageAutoTranslationUseCase;

import dagger.internal.Provider;

public final class FetchAndStoreTasksUseCase_Factory implements Provider {
    private final Provider calculateTasksDueDateFilterUseCaseProvider;
    /**
     * Cast to GetActiveUserUseCaseCo in get even though the field name lacks the Co suffix; the
     * type in the cast is what the binding must supply.
     */
    private final Provider getActiveUserUseCaseProvider;
    private final Provider messageTranslationRepositoryProvider;
    private final Provider observeTaskSortAndFilterUseCaseProvider;
    private final Provider saveMessageAutoTranslationUseCaseProvider;
    private final Provider taskRepositoryProvider;
    private final Provider taskServiceProvider;
    private final Provider tasksTabCountRepositoryProvider;

    /**
     * Parameters follow the use case constructor order, not the alphabetical field order; only the
     * assignments by name link the two.
     */
    private FetchAndStoreTasksUseCase_Factory(Provider taskServiceProvider, Provider taskRepositoryProvider, Provider getActiveUserUseCaseProvider, Provider messageTranslationRepositoryProvider, Provider observeTaskSortAndFilterUseCaseProvider, Provider calculateTasksDueDateFilterUseCaseProvider, Provider tasksTabCountRepositoryProvider, Provider saveMessageAutoTranslationUseCaseProvider) {
        this.taskServiceProvider = taskServiceProvider;
        this.taskRepositoryProvider = taskRepositoryProvider;
        this.getActiveUserUseCaseProvider = getActiveUserUseCaseProvider;
        this.messageTranslationRepositoryProvider = messageTranslationRepositoryProvider;
        this.observeTaskSortAndFilterUseCaseProvider = observeTaskSortAndFilterUseCaseProvider;
        this.calculateTasksDueDateFilterUseCaseProvider = calculateTasksDueDateFilterUseCaseProvider;
        this.tasksTabCountRepositoryProvider = tasksTabCountRepositoryProvider;
        this.saveMessageAutoTranslationUseCaseProvider = saveMessageAutoTranslationUseCaseProvider;
    }

    /**
     * All eight providers must be passed in the order in which newInstance takes its values. Two
     * swapped providers of different types compile but throw ClassCastException on the first get.
     */
    public static FetchAndStoreTasksUseCase_Factory create(Provider taskServiceProvider, Provider taskRepositoryProvider, Provider getActiveUserUseCaseProvider, Provider messageTranslationRepositoryProvider, Provider observeTaskSortAndFilterUseCaseProvider, Provider calculateTasksDueDateFilterUseCaseProvider, Provider tasksTabCountRepositoryProvider, Provider saveMessageAutoTranslationUseCaseProvider) {
        return new FetchAndStoreTasksUseCase_Factory(taskServiceProvider, taskRepositoryProvider, getActiveUserUseCaseProvider, messageTranslationRepositoryProvider, observeTaskSortAndFilterUseCaseProvider, calculateTasksDueDateFilterUseCaseProvider, tasksTabCountRepositoryProvider, saveMessageAutoTranslationUseCaseProvider);
    }

    /**
     * Builds the use case directly from eight ready values; get routes through here after
     * unwrapping the providers.
     */
    public static FetchAndStoreTasksUseCase newInstance(TaskService taskService, TaskRepository taskRepository, GetActiveUserUseCaseCo getActiveUserUseCaseCo, MessageTranslationRepository messageTranslationRepository, ObserveTaskSortAndFilterUseCase observeTaskSortAndFilterUseCase, CalculateTasksDueDateFilterUseCase calculateTasksDueDateFilterUseCase, TasksTabCountRepository tasksTabCountRepository, SaveMessageAutoTranslationUseCase saveMessageAutoTranslationUseCase) {
        return new FetchAndStoreTasksUseCase(taskService, taskRepository, getActiveUserUseCaseCo, messageTranslationRepository, observeTaskSortAndFilterUseCase, calculateTasksDueDateFilterUseCase, tasksTabCountRepository, saveMessageAutoTranslationUseCase);
    }

    /**
     * Each call asks every provider once, left to right, and returns a new use case.
     */
    @Override // javax.inject.Provider
    public FetchAndStoreTasksUseCase get() {
        return newInstance((TaskService) this.taskServiceProvider.get(), (TaskRepository) this.taskRepositoryProvider.get(), (GetActiveUserUseCaseCo) this.getActiveUserUseCaseProvider.get(), (MessageTranslationRepository) this.messageTranslationRepositoryProvider.get(), (ObserveTaskSortAndFilterUseCase) this.observeTaskSortAndFilterUseCaseProvider.get(), (CalculateTasksDueDateFilterUseCase) this.calculateTasksDueDateFilterUseCaseProvider.get(), (TasksTabCountRepository) this.tasksTabCountRepositoryProvider.get(), (SaveMessageAutoTranslationUseCase) this.saveMessageAutoTranslationUseCaseProvider.get());
    }
}
