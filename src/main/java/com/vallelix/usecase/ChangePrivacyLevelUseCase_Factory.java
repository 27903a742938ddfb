/*
 * Builds ChangePrivacyLevelUseCase instances from two device repository providers, one for
 * DeviceRepository and one for DeviceRepositoryCo, which the use case receives side by side.
 */
package com.vallelix.usecase;

import com.vallelix.storage.repository.device.DeviceRepository;
import com.vallelix.storage.repository.device.DeviceRepositoryCo;

import dagger.internal.Provider;

public final class ChangePrivacyLevelUseCase_Factory implements Provider<ChangePrivacyLevelUseCase> {
  private final Provider<DeviceRepository> deviceRepositoryProvider;

  private final Provider<DeviceRepositoryCo> deviceRepositoryCoProvider;

  private ChangePrivacyLevelUseCase_Factory(Provider<DeviceRepository> deviceRepositoryProvider,
      Provider<DeviceRepositoryCo> deviceRepositoryCoProvider) {
    this.deviceRepositoryProvider = deviceRepositoryProvider;
    this.deviceRepositoryCoProvider = deviceRepositoryCoProvider;
  }

  @Override
  public ChangePrivacyLevelUseCase get() {
    // Both providers are resolved on every call and the results are handed to newInstance,
    // yielding a new use case each time.
    return newInstance(deviceRepositoryProvider.get(), deviceRepositoryCoProvider.get());
  }

  public static ChangePrivacyLevelUseCase_Factory create(
      Provider<DeviceRepository> deviceRepositoryProvider,
      Provider<DeviceRepositoryCo> deviceRepositoryCoProvider) {
    // Wraps the given providers in a factory; they are not resolved until get runs.
    return new ChangePrivacyLevelUseCase_Factory(deviceRepositoryProvider, deviceRepositoryCoProvider);
  }

  public static ChangePrivacyLevelUseCase newInstance(DeviceRepository deviceRepository,
      DeviceRepositoryCo deviceRepositoryCo) {
    return new ChangePrivacyLevelUseCase(deviceRepository, deviceRepositoryCo);
  }
}
