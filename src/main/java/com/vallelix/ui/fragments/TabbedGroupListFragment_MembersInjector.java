/*
 * Fills the three @Inject fields of TabbedGroupListFragment for Dagger. create keeps one provider
 * per field. injectMembers asks each provider for a value and assigns it: string provider, then DB
 * handler, then shared storage. The static inject methods write the package-private fields
 * directly, so they work only from this package.
 */
package com.vallelix.ui.fragments;

import com.vallelix.storage.IDBHandler;
import com.vallelix.usecase.StringProvider;
import com.vallelix.util.SharedStorageUtils;

import dagger.MembersInjector;
import dagger.internal.DaggerGenerated;
import dagger.internal.InjectedFieldSignature;
import dagger.internal.Provider;
import dagger.internal.QualifierMetadata;

@QualifierMetadata
@DaggerGenerated
@SuppressWarnings({
    "unchecked",
    "rawtypes",
    "KotlinInternal",
    "KotlinInternalInJava",
    "cast",
    "deprecation"
})
public final class TabbedGroupListFragment_MembersInjector implements MembersInjector<TabbedGroupListFragment> {
  // Holds the provider for the fragment's stringProvider field.
  private final Provider<StringProvider> stringProvider;

  private final Provider<IDBHandler> dbHandlerProvider;

  private final Provider<SharedStorageUtils> sharedStorageUtilsProvider;

  // Private, so instances are made through create.
  private TabbedGroupListFragment_MembersInjector(Provider<StringProvider> stringProvider,
      Provider<IDBHandler> dbHandlerProvider, Provider<SharedStorageUtils> sharedStorageUtilsProvider)
       {
    this.stringProvider = stringProvider;
    this.dbHandlerProvider = dbHandlerProvider;
    this.sharedStorageUtilsProvider = sharedStorageUtilsProvider;
  }

  @Override
  public void injectMembers(TabbedGroupListFragment instance) {
    // Each get() may return a fresh or a shared instance, depending on how the binding is scoped.
    injectStringProvider(instance, stringProvider.get());
    injectDbHandler(instance, dbHandlerProvider.get());
    injectSharedStorageUtils(instance, sharedStorageUtilsProvider.get());
  }

  public static MembersInjector<TabbedGroupListFragment> create(
      Provider<StringProvider> stringProvider, Provider<IDBHandler> dbHandlerProvider,
      Provider<SharedStorageUtils> sharedStorageUtilsProvider) {
    return new TabbedGroupListFragment_MembersInjector(stringProvider, dbHandlerProvider, sharedStorageUtilsProvider);
  }

  // The annotation records which fragment field this method writes.
  @InjectedFieldSignature("com.vallelix.ui.fragments.TabbedGroupListFragment.stringProvider")
  public static void injectStringProvider(TabbedGroupListFragment instance,
      StringProvider stringProvider) {
    instance.stringProvider = stringProvider;
  }

  @InjectedFieldSignature("com.vallelix.ui.fragments.TabbedGroupListFragment.dbHandler")
  public static void injectDbHandler(TabbedGroupListFragment instance, IDBHandler dbHandler) {
    instance.dbHandler = dbHandler;
  }

  @InjectedFieldSignature("com.vallelix.ui.fragments.TabbedGroupListFragment.sharedStorageUtils")
  public static void injectSharedStorageUtils(TabbedGroupListFragment instance,
      SharedStorageUtils sharedStorageUtils) {
    instance.sharedStorageUtils = sharedStorageUtils;
  }
}
