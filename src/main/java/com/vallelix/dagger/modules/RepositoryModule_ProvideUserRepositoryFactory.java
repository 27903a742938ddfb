/*
 * Supplies a UserRepository to Dagger by passing a VallelixService and an IDBHandler to
 * RepositoryModule.provideUserRepository. The create method stores the providers, and each get
 * call resolves both, service first, then calls the module through the static helper. A null
 * result from the module is rejected, and no instance is cached here.
 */
package com.vallelix.dagger.modules;

import com.vallelix.api.webservice.VallelixService;
import com.vallelix.storage.IDBHandler;
import com.vallelix.storage.repository.user.UserRepository;

import dagger.internal.Preconditions;
import dagger.internal.Provider;

@SuppressWarnings({
    "unchecked",
    "rawtypes"
})
public final class RepositoryModule_ProvideUserRepositoryFactory implements Provider<UserRepository> {
  private final RepositoryModule module;

  private final Provider<VallelixService> serviceProvider;

  private final Provider<IDBHandler> dbHandlerProvider;

  private RepositoryModule_ProvideUserRepositoryFactory(RepositoryModule module,
      Provider<VallelixService> serviceProvider, Provider<IDBHandler> dbHandlerProvider) {
    this.module = module;
    this.serviceProvider = serviceProvider;
    this.dbHandlerProvider = dbHandlerProvider;
  }

  @Override
  public UserRepository get() {
    // Both providers are queried on every call, so the module method runs again each time this
    // factory is asked.
    return provideUserRepository(module, serviceProvider.get(), dbHandlerProvider.get());
  }

  public static RepositoryModule_ProvideUserRepositoryFactory create(RepositoryModule module,
      Provider<VallelixService> serviceProvider, Provider<IDBHandler> dbHandlerProvider) {
    return new RepositoryModule_ProvideUserRepositoryFactory(module, serviceProvider, dbHandlerProvider);
  }

  public static UserRepository provideUserRepository(RepositoryModule instance,
      VallelixService service, IDBHandler dbHandler) {
    // A null return from the module method throws here rather than being injected.
    return Preconditions.checkNotNullFromProvides(instance.provideUserRepository(service, dbHandler));
  }
}
