/*
 * Supplies a RecipientsHelper built from a GroupRepository and the database handler. get()
 * resolves the group repository first and the IDBHandler second, then passes both with the module
 * to provideRecipientsHelper. That method calls the module and turns a null result into a
 * NullPointerException.
 */
package com.vallelix.dagger.modules;

import com.vallelix.controller.recipient.RecipientsHelper;
import com.vallelix.storage.IDBHandler;
import com.vallelix.storage.repository.group.GroupRepository;

import dagger.internal.Preconditions;
import dagger.internal.Provider;

public final class AppModule_ProvideRecipientsHelperFactory implements Provider<RecipientsHelper> {
  private final AppModule module;

  private final Provider<GroupRepository> groupRepositoryProvider;

  /**
   * The IDBHandler comes through a provider, so it is resolved only when get() runs, not when this
   * factory is created.
   */
  private final Provider<IDBHandler> dbHandlerProvider;

  private AppModule_ProvideRecipientsHelperFactory(AppModule module,
      Provider<GroupRepository> groupRepositoryProvider,
      Provider<IDBHandler> dbHandlerProvider) {
    this.module = module;
    this.groupRepositoryProvider = groupRepositoryProvider;
    this.dbHandlerProvider = dbHandlerProvider;
  }

  @Override
  public RecipientsHelper get() {
    return provideRecipientsHelper(module, groupRepositoryProvider.get(), dbHandlerProvider.get());
  }

  public static AppModule_ProvideRecipientsHelperFactory create(AppModule module,
      Provider<GroupRepository> groupRepositoryProvider, Provider<IDBHandler> dbHandlerProvider) {
    return new AppModule_ProvideRecipientsHelperFactory(module, groupRepositoryProvider, dbHandlerProvider);
  }

  /**
   * Static form for callers that already hold the module and both dependencies.
   */
  public static RecipientsHelper provideRecipientsHelper(AppModule instance,
      GroupRepository groupRepository, IDBHandler iDBHandler) {
    return Preconditions.checkNotNullFromProvides(instance.provideRecipientsHelper(groupRepository, iDBHandler));
  }
}
