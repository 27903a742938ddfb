/*
 * Fills the sharedStorageUtils field of a GroupSelectionFragment that has already been constructed
 * elsewhere. injectMembers draws one SharedStorageUtils from the stored provider and passes it to
 * injectSharedStorageUtils, which writes it straight into the field. For that assignment to
 * compile, the field must stay visible from this package.
 */
package com.vallelix.feature.groupselection;

import com.vallelix.util.SharedStorageUtils;

import dagger.MembersInjector;
import dagger.internal.Provider;

public final class GroupSelectionFragment_MembersInjector implements MembersInjector<GroupSelectionFragment> {
  private final Provider sharedStorageUtilsProvider;

  private GroupSelectionFragment_MembersInjector(Provider sharedStorageUtilsProvider) {
    this.sharedStorageUtilsProvider = sharedStorageUtilsProvider;
  }

  @Override
  public void injectMembers(GroupSelectionFragment instance) {
    injectSharedStorageUtils(instance, (SharedStorageUtils) sharedStorageUtilsProvider.get());
  }

  public static MembersInjector create(Provider sharedStorageUtilsProvider) {
    return new GroupSelectionFragment_MembersInjector(sharedStorageUtilsProvider);
  }

  public static void injectSharedStorageUtils(GroupSelectionFragment instance,
      SharedStorageUtils sharedStorageUtils) {
    instance.sharedStorageUtils = sharedStorageUtils;
  }
}
