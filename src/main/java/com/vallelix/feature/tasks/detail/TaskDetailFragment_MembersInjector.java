/*
 * Fills five fields of a TaskDetailFragment that already exists rather than constructing it.
 * injectMembers takes one value from each held provider and writes it through the matching static
 * inject method. The fields are assigned directly, so they must stay visible to this package, and
 * the fragment should not read them before injection has run. The static inject methods can also
 * set a single field by hand.
 */
package com.vallelix.feature.tasks.detail;

import com.vallelix.dagger.MainDispatcher;
import com.vallelix.storage.repository.featuretoggle.FeatureToggleRepositoryCo;
import com.vallelix.usecase.kvi.AnalyticsWrapper;
import com.vallelix.util.SharedStorageUtils;

import dagger.MembersInjector;
import dagger.internal.Provider;

import io.noties.markwon.Markwon;

import kotlinx.coroutines.CoroutineDispatcher;

public final class TaskDetailFragment_MembersInjector implements MembersInjector<TaskDetailFragment> {
  private final Provider<SharedStorageUtils> sharedStorageUtilsProvider;

  /**
   * Supplies the value stored in the fragment's mainDispatcher field; the MainDispatcher qualifier
   * on injectMainDispatcher marks which dispatcher binding this is meant to be.
   */
  private final Provider<CoroutineDispatcher> mainDispatcherProvider;

  private final Provider<AnalyticsWrapper> analyticsWrapperProvider;

  private final Provider<Markwon> markwonProvider;

  private final Provider<FeatureToggleRepositoryCo> featureToggleRepositoryCoProvider;

  private TaskDetailFragment_MembersInjector(Provider<SharedStorageUtils> sharedStorageUtilsProvider,
      Provider<CoroutineDispatcher> mainDispatcherProvider,
      Provider<AnalyticsWrapper> analyticsWrapperProvider, Provider<Markwon> markwonProvider,
      Provider<FeatureToggleRepositoryCo> featureToggleRepositoryCoProvider) {
    this.sharedStorageUtilsProvider = sharedStorageUtilsProvider;
    this.mainDispatcherProvider = mainDispatcherProvider;
    this.analyticsWrapperProvider = analyticsWrapperProvider;
    this.markwonProvider = markwonProvider;
    this.featureToggleRepositoryCoProvider = featureToggleRepositoryCoProvider;
  }

  /**
   * Returns the MembersInjector interface type, so callers depend on that interface and not on
   * this class.
   */
  public static MembersInjector<TaskDetailFragment> create(
      Provider<SharedStorageUtils> sharedStorageUtilsProvider,
      Provider<CoroutineDispatcher> mainDispatcherProvider,
      Provider<AnalyticsWrapper> analyticsWrapperProvider, Provider<Markwon> markwonProvider,
      Provider<FeatureToggleRepositoryCo> featureToggleRepositoryCoProvider) {
    return new TaskDetailFragment_MembersInjector(sharedStorageUtilsProvider, mainDispatcherProvider, analyticsWrapperProvider, markwonProvider, featureToggleRepositoryCoProvider);
  }

  /**
   * Fields are set in a fixed order. If a provider throws partway through, the earlier fields stay
   * assigned and the later ones keep their previous values. A null instance throws
   * NullPointerException at the first assignment. Calling this again overwrites all five fields
   * with newly fetched values.
   */
  @Override
  public void injectMembers(TaskDetailFragment instance) {
    injectSharedStorageUtils(instance, sharedStorageUtilsProvider.get());
    injectMainDispatcher(instance, mainDispatcherProvider.get());
    injectAnalyticsWrapper(instance, analyticsWrapperProvider.get());
    injectMarkwon(instance, markwonProvider.get());
    injectFeatureToggleRepositoryCo(instance, featureToggleRepositoryCoProvider.get());
  }

  public static void injectSharedStorageUtils(TaskDetailFragment instance,
      SharedStorageUtils sharedStorageUtils) {
    instance.sharedStorageUtils = sharedStorageUtils;
  }

  /**
   * The qualifier ties this field to the CoroutineDispatcher bound under MainDispatcher rather
   * than any other dispatcher binding in the graph.
   */
  @MainDispatcher
  public static void injectMainDispatcher(TaskDetailFragment instance,
      CoroutineDispatcher mainDispatcher) {
    instance.mainDispatcher = mainDispatcher;
  }

  public static void injectAnalyticsWrapper(TaskDetailFragment instance,
      AnalyticsWrapper analyticsWrapper) {
    instance.analyticsWrapper = analyticsWrapper;
  }

  public static void injectMarkwon(TaskDetailFragment instance, Markwon markwon) {
    instance.markwon = markwon;
  }

  public static void injectFeatureToggleRepositoryCo(TaskDetailFragment instance,
      FeatureToggleRepositoryCo featureToggleRepositoryCo) {
    instance.featureToggleRepositoryCo = featureToggleRepositoryCo;
  }
}
