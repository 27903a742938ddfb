/*
 * Fills the sharedStorageUtils field of a PeopleListFragment that already exists. create wraps one
 * provider, and each injectMembers call asks that provider for a value and hands it to the static
 * setter.
 */
package com.vallelix.feature.people.peoplelist;

import com.vallelix.util.SharedStorageUtils;

import dagger.MembersInjector;
import dagger.internal.Provider;

public final class PeopleListFragment_MembersInjector implements MembersInjector<PeopleListFragment> {
  private final Provider<SharedStorageUtils> sharedStorageUtilsProvider;

  private PeopleListFragment_MembersInjector(Provider<SharedStorageUtils> sharedStorageUtilsProvider) {
    this.sharedStorageUtilsProvider = sharedStorageUtilsProvider;
  }

  public static MembersInjector<PeopleListFragment> create(
      Provider<SharedStorageUtils> sharedStorageUtilsProvider) {
    return new PeopleListFragment_MembersInjector(sharedStorageUtilsProvider);
  }

  @Override
  public void injectMembers(PeopleListFragment instance) {
    injectSharedStorageUtils(instance, sharedStorageUtilsProvider.get());
  }

  public static void injectSharedStorageUtils(PeopleListFragment instance,
      SharedStorageUtils sharedStorageUtils) {
    // The field is written directly, so it must stay non-private and visible in this package. A
    // null instance throws NullPointerException here, after the provider has already been asked.
    instance.sharedStorageUtils = sharedStorageUtils;
  }
}
