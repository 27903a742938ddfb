/*
 * Dagger Provider that creates a new DeviceRepositoryCo on every get(). It resolves the
 * SettingsRepository from the wrapped provider each time instead of caching it. The constructor is
 * private, so factories come only from create(). newInstance() bypasses the provider and wraps an
 * existing SettingsRepository.
 */
package com.vallelix.storage.repository.device;

import com.vallelix.storage.repository.SettingsRepository;

import dagger.internal.Provider;

public final class DeviceRepositoryCo_Factory implements Provider<DeviceRepositoryCo> {
  private final Provider<SettingsRepository> settingsRepositoryProvider;

  private DeviceRepositoryCo_Factory(Provider<SettingsRepository> settingsRepositoryProvider) {
    this.settingsRepositoryProvider = settingsRepositoryProvider;
  }

  @Override
  public DeviceRepositoryCo get() {
    return newInstance(settingsRepositoryProvider.get());
  }

  public static DeviceRepositoryCo_Factory create(
      Provider<SettingsRepository> settingsRepositoryProvider) {
    return new DeviceRepositoryCo_Factory(settingsRepositoryProvider);
  }

  public static DeviceRepositoryCo newInstance(SettingsRepository settingsRepository) {
    return new DeviceRepositoryCo(settingsRepository);
  }
}
