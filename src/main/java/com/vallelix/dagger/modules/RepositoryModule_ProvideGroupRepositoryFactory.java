/*
 * Builds a GroupRepository by resolving the service and the database handler on each get() and
 * passing them to the module's provideGroupRepository. Nothing is cached here, so each call may
 * yield a new repository unless the module or an enclosing scope reuses one.
 */
package com.vallelix.dagger.modules;

import com.vallelix.api.webservice.VallelixService;
import com.vallelix.storage.IDBHandler;
import com.vallelix.storage.repository.group.GroupRepository;

import dagger.internal.Preconditions;
import dagger.internal.Provider;

/**
 * Supplies GroupRepository from RepositoryModule, pairing the remote VallelixService with the
 * IDBHandler database.
 */
public final class RepositoryModule_ProvideGroupRepositoryFactory implements Provider<GroupRepository> {
  private final RepositoryModule module;

  private final Provider<VallelixService> serviceProvider;

  /**
   * Resolved only inside get(), so creating the factory does not touch the database handler.
   */
  private final Provider<IDBHandler> dbHandlerProvider;

  private RepositoryModule_ProvideGroupRepositoryFactory(RepositoryModule module,
      Provider<VallelixService> serviceProvider, Provider<IDBHandler> dbHandlerProvider) {
    this.module = module;
    this.serviceProvider = serviceProvider;
    this.dbHandlerProvider = dbHandlerProvider;
  }

  @Override
  public GroupRepository get() {
    // The service is resolved before the handler.
    return provideGroupRepository(module, serviceProvider.get(), dbHandlerProvider.get());
  }

  public static RepositoryModule_ProvideGroupRepositoryFactory create(RepositoryModule module,
      Provider<VallelixService> serviceProvider, Provider<IDBHandler> dbHandlerProvider) {
    return new RepositoryModule_ProvideGroupRepositoryFactory(module, serviceProvider, dbHandlerProvider);
  }

  public static GroupRepository provideGroupRepository(RepositoryModule instance,
      VallelixService service, IDBHandler dbHandler) {
    // A null from the module throws a NullPointerException rather than being injected.
    return Preconditions.checkNotNullFromProvides(instance.provideGroupRepository(service, dbHandler));
  }
}
