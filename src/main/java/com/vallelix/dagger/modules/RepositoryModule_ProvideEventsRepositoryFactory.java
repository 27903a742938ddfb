/*
 * Builds an EventsRepository by resolving the service and the database handler from their
 * providers and passing both to the module's provideEventsRepository. The factory stores no
 * repository, so each get() reaches the module again; any reuse is decided by the module or an
 * outer scope.
 */
package com.vallelix.dagger.modules;

import com.vallelix.api.webservice.VallelixService;
import com.vallelix.storage.IDBHandler;
import com.vallelix.storage.repository.event.EventsRepository;

import dagger.internal.Preconditions;
import dagger.internal.Provider;

/**
 * Supplies EventsRepository from RepositoryModule, pairing the remote VallelixService with the
 * IDBHandler database.
 */
public final class RepositoryModule_ProvideEventsRepositoryFactory implements Provider<EventsRepository> {
  private final RepositoryModule module;

  private final Provider<VallelixService> serviceProvider;

  private final Provider<IDBHandler> dbHandlerProvider;

  private RepositoryModule_ProvideEventsRepositoryFactory(RepositoryModule module,
      Provider<VallelixService> serviceProvider, Provider<IDBHandler> dbHandlerProvider) {
    this.module = module;
    this.serviceProvider = serviceProvider;
    this.dbHandlerProvider = dbHandlerProvider;
  }

  @Override
  public EventsRepository get() {
    // The service comes first, then the database handler, by Java's left-to-right evaluation; a
    // failure in either stops the call before the module runs.
    return provideEventsRepository(module, serviceProvider.get(), dbHandlerProvider.get());
  }

  public static RepositoryModule_ProvideEventsRepositoryFactory create(RepositoryModule module,
      Provider<VallelixService> serviceProvider, Provider<IDBHandler> dbHandlerProvider) {
    return new RepositoryModule_ProvideEventsRepositoryFactory(module, serviceProvider, dbHandlerProvider);
  }

  public static EventsRepository provideEventsRepository(RepositoryModule instance,
      VallelixService service, IDBHandler dbHandler) {
    // Rejects a null from the module with a NullPointerException.
    return Preconditions.checkNotNullFromProvides(instance.provideEventsRepository(service, dbHandler));
  }
}
