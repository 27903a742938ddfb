/*
 * Builds ChangePushNotificationSettingUseCase objects for Dagger, giving each one two device
 * repositories, DeviceRepository and DeviceRepositoryCo, each through its own provider. get() asks
 * both providers once per call, and newInstance passes the pair to the use case constructor, so
 * every call yields a new use case.
 */
package com.vallelix.feature.settings.notification.usecase;

import com.vallelix.storage.repository.device.DeviceRepository;
import com.vallelix.storage.repository.device.DeviceRepositoryCo;

import dagger.internal.Provider;

public final class ChangePushNotificationSettingUseCase_Factory implements Provider<ChangePushNotificationSettingUseCase> {
  private final Provider<DeviceRepository> deviceRepositoryProvider;

  private final Provider<DeviceRepositoryCo> deviceRepositoryCoProvider;

  private ChangePushNotificationSettingUseCase_Factory(
      Provider<DeviceRepository> deviceRepositoryProvider,
      Provider<DeviceRepositoryCo> deviceRepositoryCoProvider) {
    this.deviceRepositoryProvider = deviceRepositoryProvider;
    this.deviceRepositoryCoProvider = deviceRepositoryCoProvider;
  }

  @Override
  public ChangePushNotificationSettingUseCase get() {
    // The two repositories have distinct types, so a swapped argument fails to compile; both
    // providers are asked on every call, in this order.
    return newInstance(deviceRepositoryProvider.get(), deviceRepositoryCoProvider.get());
  }

  public static ChangePushNotificationSettingUseCase_Factory create(
      Provider<DeviceRepository> deviceRepositoryProvider,
      Provider<DeviceRepositoryCo> deviceRepositoryCoProvider) {
    return new ChangePushNotificationSettingUseCase_Factory(deviceRepositoryProvider, deviceRepositoryCoProvider);
  }

  public static ChangePushNotificationSettingUseCase newInstance(
      DeviceRepository deviceRepository, DeviceRepositoryCo deviceRepositoryCo) {
    return new ChangePushNotificationSettingUseCase(deviceRepository, deviceRepositoryCo);
  }
}
