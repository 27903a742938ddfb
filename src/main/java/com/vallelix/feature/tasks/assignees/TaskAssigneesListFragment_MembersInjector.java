/*
 * Fills two fields of an existing TaskAssigneesListFragment: the shared storage helper and the
 * feature toggle repository. injectMembers reads each provider once per call and hands the values
 * to the static setters, which assign the fields directly. The public static setters can also be
 * called on their own with values obtained elsewhere.
 */
package com.vallelix.feature.tasks.assignees;

import com.vallelix.storage.repository.featuretoggle.FeatureToggleRepositoryCo;
import com.vallelix.util.SharedStorageUtils;

import dagger.MembersInjector;
import dagger.internal.Provider;

public final class TaskAssigneesListFragment_MembersInjector implements MembersInjector<TaskAssigneesListFragment> {
  private final Provider<SharedStorageUtils> sharedStorageUtilsProvider;

  private final Provider<FeatureToggleRepositoryCo> featureToggleRepositoryProvider;

  private TaskAssigneesListFragment_MembersInjector(
      Provider<SharedStorageUtils> sharedStorageUtilsProvider,
      Provider<FeatureToggleRepositoryCo> featureToggleRepositoryProvider) {
    this.sharedStorageUtilsProvider = sharedStorageUtilsProvider;
    this.featureToggleRepositoryProvider = featureToggleRepositoryProvider;
  }

  public static MembersInjector<TaskAssigneesListFragment> create(
      Provider<SharedStorageUtils> sharedStorageUtilsProvider,
      Provider<FeatureToggleRepositoryCo> featureToggleRepositoryProvider) {
    return new TaskAssigneesListFragment_MembersInjector(sharedStorageUtilsProvider, featureToggleRepositoryProvider);
  }

  @Override
  public void injectMembers(TaskAssigneesListFragment instance) {
    // The storage helper is set before the toggle repository; both fields are simply overwritten,
    // so injecting the same fragment twice replaces them with whatever the providers return at
    // that time.
    injectSharedStorageUtils(instance, sharedStorageUtilsProvider.get());
    injectFeatureToggleRepository(instance, featureToggleRepositoryProvider.get());
  }

  public static void injectSharedStorageUtils(TaskAssigneesListFragment instance,
      SharedStorageUtils sharedStorageUtils) {
    instance.sharedStorageUtils = sharedStorageUtils;
  }

  public static void injectFeatureToggleRepository(TaskAssigneesListFragment instance,
      FeatureToggleRepositoryCo featureToggleRepository) {
    instance.featureToggleRepository = featureToggleRepository;
  }
}
