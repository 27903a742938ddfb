/*
 * Fills four fields of a TasksFragment from Dagger Providers. create stores the providers, and
 * injectMembers asks each one for a value and passes it to a matching static setter that assigns
 * the field. The providers are asked in a fixed order, analytics first and main dispatcher last.
 * This object keeps none of the values between calls.
 */
package com.vallelix.feature.tasks.home;

import com.vallelix.dagger.MainDispatcher;
import com.vallelix.storage.repository.featuretoggle.FeatureToggleRepositoryCo;
import com.vallelix.usecase.ListenForTaskUpdatesUseCase;
import com.vallelix.usecase.kvi.AnalyticsWrapper;

import dagger.MembersInjector;
import dagger.internal.Provider;

import kotlinx.coroutines.CoroutineDispatcher;

public final class TasksFragment_MembersInjector implements MembersInjector<TasksFragment> {
    private final Provider<AnalyticsWrapper> analyticsWrapperProvider;
    private final Provider<ListenForTaskUpdatesUseCase> listenForTaskUpdatesUseCaseProvider;
    private final Provider<CoroutineDispatcher> mainDispatcherProvider;
    private final Provider<FeatureToggleRepositoryCo> toggleRepositoryProvider;

    /**
     * Parameter order differs from field order and is the order that create passes them in.
     * Because all four types differ, a swapped argument fails to compile.
     */
    private TasksFragment_MembersInjector(Provider<AnalyticsWrapper> analyticsWrapperProvider, Provider<ListenForTaskUpdatesUseCase> listenForTaskUpdatesUseCaseProvider, Provider<FeatureToggleRepositoryCo> toggleRepositoryProvider, Provider<CoroutineDispatcher> mainDispatcherProvider) {
        this.analyticsWrapperProvider = analyticsWrapperProvider;
        this.listenForTaskUpdatesUseCaseProvider = listenForTaskUpdatesUseCaseProvider;
        this.toggleRepositoryProvider = toggleRepositoryProvider;
        this.mainDispatcherProvider = mainDispatcherProvider;
    }

    @Override
    public void injectMembers(TasksFragment instance) {
        // Each call queries the providers again, so injecting twice may hand the fragment new
        // objects, depending on how each Provider is bound. If one get throws, the setters after
        // it do not run.
        injectAnalyticsWrapper(instance, this.analyticsWrapperProvider.get());
        injectListenForTaskUpdatesUseCase(instance, this.listenForTaskUpdatesUseCaseProvider.get());
        injectToggleRepository(instance, this.toggleRepositoryProvider.get());
        injectMainDispatcher(instance, this.mainDispatcherProvider.get());
    }

    public static MembersInjector<TasksFragment> create(Provider<AnalyticsWrapper> analyticsWrapperProvider, Provider<ListenForTaskUpdatesUseCase> listenForTaskUpdatesUseCaseProvider, Provider<FeatureToggleRepositoryCo> toggleRepositoryProvider, Provider<CoroutineDispatcher> mainDispatcherProvider) {
        return new TasksFragment_MembersInjector(analyticsWrapperProvider, listenForTaskUpdatesUseCaseProvider, toggleRepositoryProvider, mainDispatcherProvider);
    }

    public static void injectAnalyticsWrapper(TasksFragment instance, AnalyticsWrapper analyticsWrapper) {
        instance.analyticsWrapper = analyticsWrapper;
    }

    public static void injectListenForTaskUpdatesUseCase(TasksFragment instance, ListenForTaskUpdatesUseCase listenForTaskUpdatesUseCase) {
        instance.listenForTaskUpdatesUseCase = listenForTaskUpdatesUseCase;
    }

    public static void injectToggleRepository(TasksFragment instance, FeatureToggleRepositoryCo toggleRepository) {
        instance.toggleRepository = toggleRepository;
    }

    /**
     * The annotation marks which CoroutineDispatcher is meant, because the type alone does not
     * tell one dispatcher from another.
     */
    @MainDispatcher
    public static void injectMainDispatcher(TasksFragment instance, CoroutineDispatcher mainDispatcher) {
        instance.mainDispatcher = mainDispatcher;
    }
}
