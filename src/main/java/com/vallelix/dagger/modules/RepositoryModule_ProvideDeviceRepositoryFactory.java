/*
 * Produces a DeviceRepository each time get() runs. Four providers are asked for their values, and
 * the module's provideDeviceRepository receives them together with no caching in between. The
 * static provideDeviceRepository holds the null check, so callers that already have the four
 * values get the same behaviour without a factory.
 */
package com.vallelix.dagger.modules;

import com.vallelix.api.webservice.VallelixServiceCo;
import com.vallelix.storage.repository.device.DeviceRepository;
import com.vallelix.storage.repository.device.DeviceRepositoryCo;
import com.vallelix.util.Logger;
import com.vallelix.util.SharedStorageUtils;

import dagger.internal.Preconditions;
import dagger.internal.Provider;

/**
 * Supplies DeviceRepository from RepositoryModule. It receives VallelixServiceCo and a separate
 * DeviceRepositoryCo along with storage and a logger.
 */
public final class RepositoryModule_ProvideDeviceRepositoryFactory implements Provider<DeviceRepository> {
  private final RepositoryModule module;

  private final Provider<VallelixServiceCo> serviceProvider;

  private final Provider<SharedStorageUtils> sharedStorageUtilsProvider;

  /**
   * The field is named deviceRepositoryProvider but supplies a DeviceRepositoryCo, a different
   * type from the DeviceRepository this factory returns.
   */
  private final Provider<DeviceRepositoryCo> deviceRepositoryProvider;

  private final Provider<Logger> loggerProvider;

  private RepositoryModule_ProvideDeviceRepositoryFactory(RepositoryModule module,
      Provider<VallelixServiceCo> serviceProvider,
      Provider<SharedStorageUtils> sharedStorageUtilsProvider,
      Provider<DeviceRepositoryCo> deviceRepositoryProvider, Provider<Logger> loggerProvider) {
    this.module = module;
    this.serviceProvider = serviceProvider;
    this.sharedStorageUtilsProvider = sharedStorageUtilsProvider;
    this.deviceRepositoryProvider = deviceRepositoryProvider;
    this.loggerProvider = loggerProvider;
  }

  @Override
  public DeviceRepository get() {
    // Arguments are resolved left to right: service, storage, DeviceRepositoryCo, then logger.
    return provideDeviceRepository(module, serviceProvider.get(), sharedStorageUtilsProvider.get(), deviceRepositoryProvider.get(), loggerProvider.get());
  }

  public static RepositoryModule_ProvideDeviceRepositoryFactory create(RepositoryModule module,
      Provider<VallelixServiceCo> serviceProvider,
      Provider<SharedStorageUtils> sharedStorageUtilsProvider,
      Provider<DeviceRepositoryCo> deviceRepositoryProvider, Provider<Logger> loggerProvider) {
    return new RepositoryModule_ProvideDeviceRepositoryFactory(module, serviceProvider, sharedStorageUtilsProvider, deviceRepositoryProvider, loggerProvider);
  }

  public static DeviceRepository provideDeviceRepository(RepositoryModule instance,
      VallelixServiceCo service, SharedStorageUtils sharedStorageUtils,
      DeviceRepositoryCo deviceRepositoryCo, Logger logger) {
    // The module receives the four values in this exact order; a null result throws a
    // NullPointerException.
    return Preconditions.checkNotNullFromProvides(instance.provideDeviceRepository(service, sharedStorageUtils, deviceRepositoryCo, logger));
  }
}
