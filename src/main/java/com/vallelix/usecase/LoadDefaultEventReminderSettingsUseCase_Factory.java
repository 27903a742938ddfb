/*
 * Supplies LoadDefaultEventReminderSettingsUseCase to Dagger from two providers, one for the
 * default event reminders repository and one for the settings service. get resolves both on each
 * call and hands them to newInstance, which calls the constructor.
 */
package com.vallelix.usecase;

import com.vallelix.api.webservice.SettingsService;
import com.vallelix.storage.repository.DefaultEventRemindersRepository;

import dagger.internal.Provider;

public final class LoadDefaultEventReminderSettingsUseCase_Factory implements Provider<LoadDefaultEventReminderSettingsUseCase> {
  private final Provider<DefaultEventRemindersRepository> defaultEventRemindersRepositoryProvider;

  private final Provider<SettingsService> settingsServiceProvider;

  private LoadDefaultEventReminderSettingsUseCase_Factory(
      Provider<DefaultEventRemindersRepository> defaultEventRemindersRepositoryProvider,
      Provider<SettingsService> settingsServiceProvider) {
    this.defaultEventRemindersRepositoryProvider = defaultEventRemindersRepositoryProvider;
    this.settingsServiceProvider = settingsServiceProvider;
  }

  @Override
  public LoadDefaultEventReminderSettingsUseCase get() {
    // Resolution follows the constructor order: the repository first, then the service, producing
    // a new use case each time.
    return newInstance(defaultEventRemindersRepositoryProvider.get(), settingsServiceProvider.get());
  }

  /**
   * Only stores the two providers; neither is resolved until get.
   */
  public static LoadDefaultEventReminderSettingsUseCase_Factory create(
      Provider<DefaultEventRemindersRepository> defaultEventRemindersRepositoryProvider,
      Provider<SettingsService> settingsServiceProvider) {
    return new LoadDefaultEventReminderSettingsUseCase_Factory(defaultEventRemindersRepositoryProvider, settingsServiceProvider);
  }

  /**
   * Direct construction for callers that already hold both dependencies.
   */
  public static LoadDefaultEventReminderSettingsUseCase newInstance(
      DefaultEventRemindersRepository defaultEventRemindersRepository,
      SettingsService settingsService) {
    return new LoadDefaultEventReminderSettingsUseCase(defaultEventRemindersRepository, settingsService);
  }
}
