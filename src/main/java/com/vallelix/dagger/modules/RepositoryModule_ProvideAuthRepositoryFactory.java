/*
 * Supplies an AuthRepository built from an AuthService, shared storage and a BuildConfigWrapper.
 * The three inputs stay behind their providers until get() runs. They then go to the module's
 * provideAuthRepository in one call, and the result is checked for null before it is returned. The
 * private constructor leaves create() as the only way to build the factory.
 */
package com.vallelix.dagger.modules;

import com.vallelix.api.webservice.AuthService;
import com.vallelix.storage.repository.auth.AuthRepository;
import com.vallelix.util.BuildConfigWrapper;
import com.vallelix.util.SharedStorageUtils;

import dagger.internal.Preconditions;
import dagger.internal.Provider;

public final class RepositoryModule_ProvideAuthRepositoryFactory implements Provider<AuthRepository> {
  private final RepositoryModule module;

  private final Provider<AuthService> serviceProvider;

  private final Provider<SharedStorageUtils> sharedStorageUtilsProvider;

  private final Provider<BuildConfigWrapper> buildConfigWrapperProvider;

  private RepositoryModule_ProvideAuthRepositoryFactory(RepositoryModule module,
      Provider<AuthService> serviceProvider,
      Provider<SharedStorageUtils> sharedStorageUtilsProvider,
      Provider<BuildConfigWrapper> buildConfigWrapperProvider) {
    this.module = module;
    this.serviceProvider = serviceProvider;
    this.sharedStorageUtilsProvider = sharedStorageUtilsProvider;
    this.buildConfigWrapperProvider = buildConfigWrapperProvider;
  }

  @Override
  public AuthRepository get() {
    // Providers are queried in the order service, storage, build config; if one throws, the later
    // ones are not reached and the module is not called.
    return provideAuthRepository(module, serviceProvider.get(), sharedStorageUtilsProvider.get(), buildConfigWrapperProvider.get());
  }

  public static RepositoryModule_ProvideAuthRepositoryFactory create(RepositoryModule module,
      Provider<AuthService> serviceProvider,
      Provider<SharedStorageUtils> sharedStorageUtilsProvider,
      Provider<BuildConfigWrapper> buildConfigWrapperProvider) {
    return new RepositoryModule_ProvideAuthRepositoryFactory(module, serviceProvider, sharedStorageUtilsProvider, buildConfigWrapperProvider);
  }

  public static AuthRepository provideAuthRepository(RepositoryModule instance, AuthService service,
      SharedStorageUtils sharedStorageUtils, BuildConfigWrapper buildConfigWrapper) {
    // A null from the module becomes a NullPointerException here instead of an injected null.
    return Preconditions.checkNotNullFromProvides(instance.provideAuthRepository(service, sharedStorageUtils, buildConfigWrapper));
  }
}
