/*
 * Creates RecipientsHelper objects from a GroupRepository provider and an IDBHandler provider.
 * Each get resolves both and builds a new helper; since the helper's group cache is static,
 * separate helpers still share the cached groups.
 */
package com.vallelix.controller.recipient;

import com.vallelix.storage.IDBHandler;
import com.vallelix.storage.repository.group.GroupRepository;

import dagger.internal.Provider;

public final class RecipientsHelper_Factory implements Provider<RecipientsHelper> {
  private final Provider<GroupRepository> repositoryProvider;

  private final Provider<IDBHandler> dbHandlerProvider;

  private RecipientsHelper_Factory(Provider<GroupRepository> repositoryProvider,
      Provider<IDBHandler> dbHandlerProvider) {
    this.repositoryProvider = repositoryProvider;
    this.dbHandlerProvider = dbHandlerProvider;
  }

  @Override
  public RecipientsHelper get() {
    return newInstance(repositoryProvider.get(), dbHandlerProvider.get());
  }

  public static RecipientsHelper_Factory create(Provider<GroupRepository> repositoryProvider,
      Provider<IDBHandler> dbHandlerProvider) {
    return new RecipientsHelper_Factory(repositoryProvider, dbHandlerProvider);
  }

  public static RecipientsHelper newInstance(GroupRepository repository, IDBHandler dbHandler) {
    return new RecipientsHelper(repository, dbHandler);
  }
}
