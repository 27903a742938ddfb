/*
 * Dagger members injector that fills the sharedStorageUtils field of a RecipientListActivity.
 * create wraps one provider, and each injectMembers call takes a value from it and assigns the
 * field through the static helper.
 */
package com.vallelix.ui.activities;

import com.vallelix.util.SharedStorageUtils;

import dagger.MembersInjector;
import dagger.internal.InjectedFieldSignature;
import dagger.internal.Provider;

public final class RecipientListActivity_MembersInjector implements MembersInjector<RecipientListActivity> {
  private final Provider<SharedStorageUtils> sharedStorageUtilsProvider;

  private RecipientListActivity_MembersInjector(Provider<SharedStorageUtils> sharedStorageUtilsProvider) {
    this.sharedStorageUtilsProvider = sharedStorageUtilsProvider;
  }

  public static MembersInjector<RecipientListActivity> create(
      Provider<SharedStorageUtils> sharedStorageUtilsProvider) {
    return new RecipientListActivity_MembersInjector(sharedStorageUtilsProvider);
  }

  @Override
  public void injectMembers(RecipientListActivity instance) {
    // Provider.get runs on every injection, so each activity instance receives whatever the
    // provider hands out at that moment.
    injectSharedStorageUtils(instance, sharedStorageUtilsProvider.get());
  }

  @InjectedFieldSignature("com.vallelix.ui.activities.RecipientListActivity.sharedStorageUtils")
  public static void injectSharedStorageUtils(RecipientListActivity instance,
      SharedStorageUtils sharedStorageUtils) {
    instance.sharedStorageUtils = sharedStorageUtils;
  }
}
