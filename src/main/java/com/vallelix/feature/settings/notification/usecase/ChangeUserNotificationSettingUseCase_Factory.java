/*
 * Creates ChangeUserNotificationSettingUseCase objects for Dagger from a UserSettingsRepository
 * provider and an UpdateUserSettingsUseCase provider. The private constructor keeps both
 * providers, so create is the only way to get a factory. Each get() draws one value from each
 * provider and hands them to newInstance, which calls the use case constructor.
 */
package com.vallelix.feature.settings.notification.usecase;

import com.vallelix.storage.UserSettingsRepository;
import com.vallelix.usecase.UpdateUserSettingsUseCase;

import dagger.internal.Provider;

public final class ChangeUserNotificationSettingUseCase_Factory implements Provider<ChangeUserNotificationSettingUseCase> {
  private final Provider<UserSettingsRepository> userSettingsRepositoryProvider;

  private final Provider<UpdateUserSettingsUseCase> updateUserSettingsUseCaseProvider;

  private ChangeUserNotificationSettingUseCase_Factory(
      Provider<UserSettingsRepository> userSettingsRepositoryProvider,
      Provider<UpdateUserSettingsUseCase> updateUserSettingsUseCaseProvider) {
    this.userSettingsRepositoryProvider = userSettingsRepositoryProvider;
    this.updateUserSettingsUseCaseProvider = updateUserSettingsUseCaseProvider;
  }

  @Override
  public ChangeUserNotificationSettingUseCase get() {
    // The repository provider is asked before the update use case provider, following Java's
    // left-to-right argument order; if the first throws, the second is never asked.
    return newInstance(userSettingsRepositoryProvider.get(), updateUserSettingsUseCaseProvider.get());
  }

  public static ChangeUserNotificationSettingUseCase_Factory create(
      Provider<UserSettingsRepository> userSettingsRepositoryProvider,
      Provider<UpdateUserSettingsUseCase> updateUserSettingsUseCaseProvider) {
    return new ChangeUserNotificationSettingUseCase_Factory(userSettingsRepositoryProvider, updateUserSettingsUseCaseProvider);
  }

  public static ChangeUserNotificationSettingUseCase newInstance(
      UserSettingsRepository userSettingsRepository,
      UpdateUserSettingsUseCase updateUserSettingsUseCase) {
    return new ChangeUserNotificationSettingUseCase(userSettingsRepository, updateUserSettingsUseCase);
  }
}
