/*
 * Fills the four injectable fields of a TasksListFragment: its analytics wrapper, feature toggle
 * repository, shared storage utils and main coroutine dispatcher. An injector is built through
 * create, which holds one Provider per dependency, and injectMembers is then called on a fragment
 * that already exists. The static inject methods each do one of the same assignments and can also
 * be called on their own. The fragment's fields are written directly, so they must stay visible
 * from this package.
 */
package com.vallelix.feature.tasks.list;

import com.vallelix.dagger.MainDispatcher;
import com.vallelix.storage.repository.featuretoggle.FeatureToggleRepositoryCo;
import com.vallelix.usecase.kvi.AnalyticsWrapper;
import com.vallelix.util.SharedStorageUtils;

import dagger.MembersInjector;
import dagger.internal.Provider;

import kotlinx.coroutines.CoroutineDispatcher;

public final class TasksListFragment_MembersInjector implements MembersInjector<TasksListFragment> {
    private final Provider<AnalyticsWrapper> analyticsWrapperProvider;

    private final Provider<FeatureToggleRepositoryCo> featureToggleRepositoryCoProvider;

    private final Provider<SharedStorageUtils> sharedStorageUtilsProvider;

    private final Provider<CoroutineDispatcher> mainDispatcherProvider;

    private TasksListFragment_MembersInjector(
        Provider<AnalyticsWrapper> analyticsWrapperProvider,
        Provider<FeatureToggleRepositoryCo> featureToggleRepositoryCoProvider,
        Provider<SharedStorageUtils> sharedStorageUtilsProvider,
        Provider<CoroutineDispatcher> mainDispatcherProvider) {
        this.analyticsWrapperProvider = analyticsWrapperProvider;
        this.featureToggleRepositoryCoProvider = featureToggleRepositoryCoProvider;
        this.sharedStorageUtilsProvider = sharedStorageUtilsProvider;
        this.mainDispatcherProvider = mainDispatcherProvider;
    }

    /**
     * Asks each provider once per call, in the order the fields are declared. If a later get
     * throws, the earlier fields are already set and the rest keep their previous values.
     */
    @Override
    public void injectMembers(TasksListFragment instance) {
        injectAnalyticsWrapper(instance, analyticsWrapperProvider.get());
        injectFeatureToggleRepositoryCo(instance, featureToggleRepositoryCoProvider.get());
        injectSharedStorageUtils(instance, sharedStorageUtilsProvider.get());
        injectMainDispatcher(instance, mainDispatcherProvider.get());
    }

    /**
     * Passes the four providers straight to the private constructor, which stores them without
     * null checks. A null provider therefore fails only later, when injectMembers calls get on it.
     */
    public static MembersInjector<TasksListFragment> create(
        Provider<AnalyticsWrapper> analyticsWrapperProvider,
        Provider<FeatureToggleRepositoryCo> featureToggleRepositoryCoProvider,
        Provider<SharedStorageUtils> sharedStorageUtilsProvider,
        Provider<CoroutineDispatcher> mainDispatcherProvider) {
        return new TasksListFragment_MembersInjector(analyticsWrapperProvider, featureToggleRepositoryCoProvider, sharedStorageUtilsProvider, mainDispatcherProvider);
    }

    public static void injectAnalyticsWrapper(TasksListFragment instance,
            AnalyticsWrapper analyticsWrapper) {
        instance.analyticsWrapper = analyticsWrapper;
    }

    public static void injectFeatureToggleRepositoryCo(TasksListFragment instance,
            FeatureToggleRepositoryCo featureToggleRepositoryCo) {
        instance.featureToggleRepositoryCo = featureToggleRepositoryCo;
    }

    public static void injectSharedStorageUtils(TasksListFragment instance,
            SharedStorageUtils sharedStorageUtils) {
        instance.sharedStorageUtils = sharedStorageUtils;
    }

    /**
     * The qualifier on this method tells Dagger to supply the dispatcher bound under
     * MainDispatcher, not just any CoroutineDispatcher.
     */
    @MainDispatcher
    public static void injectMainDispatcher(TasksListFragment instance,
            CoroutineDispatcher mainDispatcher) {
        instance.mainDispatcher = mainDispatcher;
    }
}
