/*
 * Builds NotificationsDiagnosticsInteractor objects for Dagger from three providers: a user
 * repository, a settings web service and a device-id use case. The private constructor stores the
 * providers, so create is the only way to get a factory. Each get() asks every provider for one
 * value and passes the three results to newInstance, which calls the interactor constructor. No
 * instance is kept here, so every get() yields a new interactor.
 */
package com.vallelix.feature.settings.notification.diagnostics;

import com.vallelix.api.webservice.SettingsService;
import com.vallelix.storage.repository.user.UserRepository;
import com.vallelix.usecase.GetDeviceIdUseCase;

import dagger.internal.Provider;

public final class NotificationsDiagnosticsInteractor_Factory implements Provider<NotificationsDiagnosticsInteractor> {
  private final Provider<UserRepository> userRepositoryProvider;

  private final Provider<SettingsService> settingsServiceProvider;

  private final Provider<GetDeviceIdUseCase> getDeviceIdUseCaseProvider;

  private NotificationsDiagnosticsInteractor_Factory(
      Provider<UserRepository> userRepositoryProvider,
      Provider<SettingsService> settingsServiceProvider,
      Provider<GetDeviceIdUseCase> getDeviceIdUseCaseProvider) {
    this.userRepositoryProvider = userRepositoryProvider;
    this.settingsServiceProvider = settingsServiceProvider;
    this.getDeviceIdUseCaseProvider = getDeviceIdUseCaseProvider;
  }

  @Override
  public NotificationsDiagnosticsInteractor get() {
    // Java evaluates arguments left to right, so the providers are asked in constructor order; if
    // one throws, the providers after it are never asked.
    return newInstance(userRepositoryProvider.get(), settingsServiceProvider.get(), getDeviceIdUseCaseProvider.get());
  }

  public static NotificationsDiagnosticsInteractor_Factory create(
      Provider<UserRepository> userRepositoryProvider, Provider<SettingsService> settingsServiceProvider,
      Provider<GetDeviceIdUseCase> getDeviceIdUseCaseProvider) {
    return new NotificationsDiagnosticsInteractor_Factory(userRepositoryProvider, settingsServiceProvider, getDeviceIdUseCaseProvider);
  }

  public static NotificationsDiagnosticsInteractor newInstance(UserRepository userRepository,
      SettingsService settingsService, GetDeviceIdUseCase getDeviceIdUseCase) {
    return new NotificationsDiagnosticsInteractor(userRepository, settingsService, getDeviceIdUseCase);
  }
}
