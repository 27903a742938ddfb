/*
 * Fills the sharedStorageUtils field of an already constructed TaskAssigneesListActivity.
 * injectMembers reads the value from the held provider at the moment of injection and delegates to
 * the static setter. The setter writes the field directly, so that field cannot be private.
 */
package com.vallelix.feature.tasks.assignees;

import com.vallelix.util.SharedStorageUtils;

import dagger.MembersInjector;
import dagger.internal.Provider;

public final class TaskAssigneesListActivity_MembersInjector implements MembersInjector<TaskAssigneesListActivity> {
  private final Provider<SharedStorageUtils> sharedStorageUtilsProvider;

  private TaskAssigneesListActivity_MembersInjector(
      Provider<SharedStorageUtils> sharedStorageUtilsProvider) {
    this.sharedStorageUtilsProvider = sharedStorageUtilsProvider;
  }

  public static MembersInjector<TaskAssigneesListActivity> create(
      Provider<SharedStorageUtils> sharedStorageUtilsProvider) {
    return new TaskAssigneesListActivity_MembersInjector(sharedStorageUtilsProvider);
  }

  @Override
  public void injectMembers(TaskAssigneesListActivity instance) {
    injectSharedStorageUtils(instance, sharedStorageUtilsProvider.get());
  }

  public static void injectSharedStorageUtils(TaskAssigneesListActivity instance,
      SharedStorageUtils sharedStorageUtils) {
    instance.sharedStorageUtils = sharedStorageUtils;
  }
}
