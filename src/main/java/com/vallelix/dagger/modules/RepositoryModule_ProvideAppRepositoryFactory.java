/*
 * Builds an AppRepository by handing the VallelixService from its provider to the module's
 * provideAppRepository. The factory keeps the module and that one provider and nothing else.
 */
package com.vallelix.dagger.modules;

import com.vallelix.api.webservice.VallelixService;
import com.vallelix.storage.repository.app.AppRepository;

import dagger.internal.Preconditions;
import dagger.internal.Provider;

/**
 * Supplies AppRepository from RepositoryModule, backed only by VallelixService.
 */
public final class RepositoryModule_ProvideAppRepositoryFactory implements Provider<AppRepository> {
  private final RepositoryModule module;

  private final Provider<VallelixService> serviceProvider;

  private RepositoryModule_ProvideAppRepositoryFactory(RepositoryModule module,
      Provider<VallelixService> serviceProvider) {
    this.module = module;
    this.serviceProvider = serviceProvider;
  }

  @Override
  public AppRepository get() {
    // The service is looked up on every call, not stored, so whether two repositories share one
    // service depends on that binding's scope.
    return provideAppRepository(module, serviceProvider.get());
  }

  public static RepositoryModule_ProvideAppRepositoryFactory create(RepositoryModule module,
      Provider<VallelixService> serviceProvider) {
    return new RepositoryModule_ProvideAppRepositoryFactory(module, serviceProvider);
  }

  public static AppRepository provideAppRepository(RepositoryModule instance,
      VallelixService service) {
    // Throws a NullPointerException if the module returns null.
    return Preconditions.checkNotNullFromProvides(instance.provideAppRepository(service));
  }
}
