/*
 * Supplies UpdateDeviceUseCase objects wired with a device repository, a mapper from devices to
 * notification settings, a build-config wrapper and a logger. create stores the four providers,
 * and each get resolves them in constructor order before calling newInstance.
 */
package com.vallelix.usecase;

import com.vallelix.storage.repository.device.DeviceRepository;
import com.vallelix.usecase.model.DeviceToNotificationSettingMapper;
import com.vallelix.util.BuildConfigWrapper;
import com.vallelix.util.Logger;

import dagger.internal.Provider;

public final class UpdateDeviceUseCase_Factory implements Provider<UpdateDeviceUseCase> {
  private final Provider<DeviceRepository> repositoryProvider;

  private final Provider<DeviceToNotificationSettingMapper> mapperProvider;

  private final Provider<BuildConfigWrapper> buildConfigProvider;

  private final Provider<Logger> loggerProvider;

  private UpdateDeviceUseCase_Factory(Provider<DeviceRepository> repositoryProvider,
      Provider<DeviceToNotificationSettingMapper> mapperProvider,
      Provider<BuildConfigWrapper> buildConfigProvider, Provider<Logger> loggerProvider) {
    this.repositoryProvider = repositoryProvider;
    this.mapperProvider = mapperProvider;
    this.buildConfigProvider = buildConfigProvider;
    this.loggerProvider = loggerProvider;
  }

  /**
   * A new use case is made on every call; nothing is cached in this factory.
   */
  @Override
  public UpdateDeviceUseCase get() {
    return newInstance(repositoryProvider.get(), mapperProvider.get(), buildConfigProvider.get(), loggerProvider.get());
  }

  /**
   * Stores providers rather than instances, so nothing is resolved until get runs.
   */
  public static UpdateDeviceUseCase_Factory create(Provider<DeviceRepository> repositoryProvider,
      Provider<DeviceToNotificationSettingMapper> mapperProvider,
      Provider<BuildConfigWrapper> buildConfigProvider, Provider<Logger> loggerProvider) {
    return new UpdateDeviceUseCase_Factory(repositoryProvider, mapperProvider, buildConfigProvider, loggerProvider);
  }

  /**
   * Argument order must match the use case constructor: repository, mapper, build config, logger.
   */
  public static UpdateDeviceUseCase newInstance(DeviceRepository repository,
      DeviceToNotificationSettingMapper mapper, BuildConfigWrapper buildConfig, Logger logger) {
    return new UpdateDeviceUseCase(repository, mapper, buildConfig, logger);
  }
}
