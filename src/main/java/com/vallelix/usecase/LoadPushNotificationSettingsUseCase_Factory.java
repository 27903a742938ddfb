/*
 * Assembles LoadPushNotificationSettingsUseCase from two device repositories, a settings
 * repository, the user-settings loading use case and a logger. create keeps the five providers,
 * get resolves each of them in constructor order, and newInstance invokes the constructor. Because
 * LoadUserSettingsUseCase also comes through a provider, a get here can trigger construction
 * further down the graph.
 */
package com.vallelix.usecase;

import com.vallelix.storage.repository.SettingsRepository;
import com.vallelix.storage.repository.device.DeviceRepository;
import com.vallelix.storage.repository.device.DeviceRepositoryCo;
import com.vallelix.util.Logger;

import dagger.internal.Provider;

public final class LoadPushNotificationSettingsUseCase_Factory implements Provider<LoadPushNotificationSettingsUseCase> {
  private final Provider<DeviceRepository> deviceRepositoryProvider;

  /**
   * Kept as a binding distinct from deviceRepositoryProvider. The two are passed, in that order,
   * as the first two constructor arguments.
   */
  private final Provider<DeviceRepositoryCo> deviceRepositoryCoProvider;

  private final Provider<SettingsRepository> settingsRepositoryProvider;

  private final Provider<LoadUserSettingsUseCase> loadUserSettingsUseCaseProvider;

  private final Provider<Logger> loggerProvider;

  private LoadPushNotificationSettingsUseCase_Factory(
      Provider<DeviceRepository> deviceRepositoryProvider,
      Provider<DeviceRepositoryCo> deviceRepositoryCoProvider,
      Provider<SettingsRepository> settingsRepositoryProvider,
      Provider<LoadUserSettingsUseCase> loadUserSettingsUseCaseProvider,
      Provider<Logger> loggerProvider) {
    this.deviceRepositoryProvider = deviceRepositoryProvider;
    this.deviceRepositoryCoProvider = deviceRepositoryCoProvider;
    this.settingsRepositoryProvider = settingsRepositoryProvider;
    this.loadUserSettingsUseCaseProvider = loadUserSettingsUseCaseProvider;
    this.loggerProvider = loggerProvider;
  }

  @Override
  public LoadPushNotificationSettingsUseCase get() {
    // All five providers are asked on every call, the logger last. Nothing is cached between
    // calls, so each call constructs a new use case.
    return newInstance(deviceRepositoryProvider.get(), deviceRepositoryCoProvider.get(), settingsRepositoryProvider.get(), loadUserSettingsUseCaseProvider.get(), loggerProvider.get());
  }

  public static LoadPushNotificationSettingsUseCase_Factory create(
      Provider<DeviceRepository> deviceRepositoryProvider,
      Provider<DeviceRepositoryCo> deviceRepositoryCoProvider,
      Provider<SettingsRepository> settingsRepositoryProvider,
      Provider<LoadUserSettingsUseCase> loadUserSettingsUseCaseProvider,
      Provider<Logger> loggerProvider) {
    return new LoadPushNotificationSettingsUseCase_Factory(deviceRepositoryProvider, deviceRepositoryCoProvider, settingsRepositoryProvider, loadUserSettingsUseCaseProvider, loggerProvider);
  }

  /** Proxies {@link LoadPushNotificationSettingsUseCase#LoadPushNotificationSettingsUseCase(DeviceRepository, DeviceRepositoryCo, SettingsRepository, LoadUserSettingsUseCase, Logger)}. */
  public static LoadPushNotificationSettingsUseCase newInstance(
      DeviceRepository deviceRepository, DeviceRepositoryCo deviceRepositoryCo,
      SettingsRepository settingsRepository, LoadUserSettingsUseCase loadUserSettingsUseCase,
      Logger logger) {
    return new LoadPushNotificationSettingsUseCase(deviceRepository, deviceRepositoryCo, settingsRepository, loadUserSettingsUseCase, logger);
  }
}
