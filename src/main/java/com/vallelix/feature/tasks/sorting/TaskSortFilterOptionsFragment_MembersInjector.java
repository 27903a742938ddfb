/*
 * Fills the four injectable fields of a TaskSortFilterOptionsFragment: its shared storage utils,
 * analytics wrapper, feature toggle repository and main coroutine dispatcher. It has the same
 * shape and the same four dependency types as the tasks list fragment injector, but takes them in
 * a different order, with shared storage utils first. create stores the providers, and
 * injectMembers resolves them and assigns them on an existing fragment. The static inject methods
 * each write one field directly, so the fragment's fields must be visible from this package.
 */
package com.vallelix.feature.tasks.sorting;

import com.vallelix.dagger.MainDispatcher;
import com.vallelix.storage.repository.featuretoggle.FeatureToggleRepositoryCo;
import com.vallelix.usecase.kvi.AnalyticsWrapper;
import com.vallelix.util.SharedStorageUtils;

import dagger.MembersInjector;
import dagger.internal.Provider;

import kotlinx.coroutines.CoroutineDispatcher;

public final class TaskSortFilterOptionsFragment_MembersInjector implements MembersInjector<TaskSortFilterOptionsFragment> {
    private final Provider<SharedStorageUtils> sharedStorageUtilsProvider;

    private final Provider<AnalyticsWrapper> analyticsWrapperProvider;

    private final Provider<FeatureToggleRepositoryCo> featureToggleRepositoryCoProvider;

    private final Provider<CoroutineDispatcher> mainDispatcherProvider;

    private TaskSortFilterOptionsFragment_MembersInjector(
        Provider<SharedStorageUtils> sharedStorageUtilsProvider,
        Provider<AnalyticsWrapper> analyticsWrapperProvider,
        Provider<FeatureToggleRepositoryCo> featureToggleRepositoryCoProvider,
        Provider<CoroutineDispatcher> mainDispatcherProvider) {
        this.sharedStorageUtilsProvider = sharedStorageUtilsProvider;
        this.analyticsWrapperProvider = analyticsWrapperProvider;
        this.featureToggleRepositoryCoProvider = featureToggleRepositoryCoProvider;
        this.mainDispatcherProvider = mainDispatcherProvider;
    }

    /**
     * Each provider is asked once per call, in field order. An exception from a later get leaves
     * the earlier fields already set.
     */
    @Override
    public void injectMembers(TaskSortFilterOptionsFragment instance) {
        injectSharedStorageUtils(instance, sharedStorageUtilsProvider.get());
        injectAnalyticsWrapper(instance, analyticsWrapperProvider.get());
        injectFeatureToggleRepositoryCo(instance, featureToggleRepositoryCoProvider.get());
        injectMainDispatcher(instance, mainDispatcherProvider.get());
    }

    /**
     * The shared storage provider comes first here, unlike in the tasks list injector. Since all
     * four types differ, passing them in the other injector's order does not compile.
     */
    public static MembersInjector<TaskSortFilterOptionsFragment> create(
        Provider<SharedStorageUtils> sharedStorageUtilsProvider,
        Provider<AnalyticsWrapper> analyticsWrapperProvider,
        Provider<FeatureToggleRepositoryCo> featureToggleRepositoryCoProvider,
        Provider<CoroutineDispatcher> mainDispatcherProvider) {
        return new TaskSortFilterOptionsFragment_MembersInjector(sharedStorageUtilsProvider, analyticsWrapperProvider, featureToggleRepositoryCoProvider, mainDispatcherProvider);
    }

    public static void injectSharedStorageUtils(TaskSortFilterOptionsFragment instance,
            SharedStorageUtils sharedStorageUtils) {
        instance.sharedStorageUtils = sharedStorageUtils;
    }

    public static void injectAnalyticsWrapper(TaskSortFilterOptionsFragment instance,
            AnalyticsWrapper analyticsWrapper) {
        instance.analyticsWrapper = analyticsWrapper;
    }

    public static void injectFeatureToggleRepositoryCo(TaskSortFilterOptionsFragment instance,
            FeatureToggleRepositoryCo featureToggleRepositoryCo) {
        instance.featureToggleRepositoryCo = featureToggleRepositoryCo;
    }

    /**
     * Qualified with MainDispatcher, so the dispatcher supplied is the one bound under that
     * qualifier rather than any CoroutineDispatcher.
     */
    @MainDispatcher
    public static void injectMainDispatcher(TaskSortFilterOptionsFragment instance,
            CoroutineDispatcher mainDispatcher) {
        instance.mainDispatcher = mainDispatcher;
    }
}
