/*
 * Sets the two @Inject fields of NetworkFilesListFragment from providers held since create.
 * injectMembers fetches the shared storage utilities, then the database handler, and assigns each
 * through its static helper. The helpers write the package-private fields directly, so this class
 * must stay in the fragment's package. The fragment reads both fields in onViewCreated, so
 * injection has to finish before then.
 */
package com.vallelix.feature.file.list;

import com.vallelix.storage.IDBHandler;
import com.vallelix.util.SharedStorageUtils;

import dagger.MembersInjector;
import dagger.internal.Provider;

@SuppressWarnings({
    "unchecked",
    "rawtypes",
    "KotlinInternal",
    "KotlinInternalInJava"
})
public final class NetworkFilesListFragment_MembersInjector implements MembersInjector<NetworkFilesListFragment> {
  private final Provider<SharedStorageUtils> sharedStorageUtilsProvider;

  private final Provider<IDBHandler> dbHandlerProvider;

  private NetworkFilesListFragment_MembersInjector(
      Provider<SharedStorageUtils> sharedStorageUtilsProvider,
      Provider<IDBHandler> dbHandlerProvider) {
    this.sharedStorageUtilsProvider = sharedStorageUtilsProvider;
    this.dbHandlerProvider = dbHandlerProvider;
  }

  @Override
  public void injectMembers(NetworkFilesListFragment instance) {
    injectSharedStorageUtils(instance, sharedStorageUtilsProvider.get());
    injectDbHandler(instance, dbHandlerProvider.get());
  }

  public static MembersInjector<NetworkFilesListFragment> create(
      Provider<SharedStorageUtils> sharedStorageUtilsProvider,
      Provider<IDBHandler> dbHandlerProvider) {
    return new NetworkFilesListFragment_MembersInjector(sharedStorageUtilsProvider, dbHandlerProvider);
  }

  public static void injectSharedStorageUtils(NetworkFilesListFragment instance,
      SharedStorageUtils sharedStorageUtils) {
    // No null check: whatever the provider returned is stored as is.
    instance.sharedStorageUtils = sharedStorageUtils;
  }

  public static void injectDbHandler(NetworkFilesListFragment instance, IDBHandler dbHandler) {
    instance.dbHandler = dbHandler;
  }
}
