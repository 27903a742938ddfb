/*
 * Injects the single SharedStorageUtils field of a SearchActivity. create wraps the provider, and
 * injectMembers resolves it on each call and assigns it through injectSharedStorageUtils.
 */
package com.vallelix.feature.search;

import com.vallelix.util.SharedStorageUtils;

import dagger.MembersInjector;
import dagger.internal.Provider;

public final class SearchActivity_MembersInjector implements MembersInjector<SearchActivity> {
  private final Provider<SharedStorageUtils> sharedStorageUtilsProvider;

  private SearchActivity_MembersInjector(Provider<SharedStorageUtils> sharedStorageUtilsProvider) {
    this.sharedStorageUtilsProvider = sharedStorageUtilsProvider;
  }

  public static MembersInjector<SearchActivity> create(
      Provider<SharedStorageUtils> sharedStorageUtilsProvider) {
    return new SearchActivity_MembersInjector(sharedStorageUtilsProvider);
  }

  @Override
  public void injectMembers(SearchActivity instance) {
    // Each call asks the provider again, so injecting twice overwrites the field with whatever the
    // provider returns at that moment.
    injectSharedStorageUtils(instance, sharedStorageUtilsProvider.get());
  }

  public static void injectSharedStorageUtils(SearchActivity instance,
      SharedStorageUtils sharedStorageUtils) {
    instance.sharedStorageUtils = sharedStorageUtils;
  }
}
