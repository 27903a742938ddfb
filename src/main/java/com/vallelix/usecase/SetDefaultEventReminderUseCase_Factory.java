/*
 * Creates SetDefaultEventReminderUseCase from the settings web service and the default event
 * reminders repository. create saves both providers in final fields, get() resolves them, and
 * newInstance forwards them to the constructor, service first.
 */
package com.vallelix.usecase;

import com.vallelix.api.webservice.SettingsService;
import com.vallelix.storage.repository.DefaultEventRemindersRepository;

import dagger.internal.Provider;

/**
 * A {@link Provider} for {@link SetDefaultEventReminderUseCase}.
 */
public final class SetDefaultEventReminderUseCase_Factory implements Provider<SetDefaultEventReminderUseCase> {
  private final Provider<SettingsService> settingsServiceProvider;

  private final Provider<DefaultEventRemindersRepository> defaultEventRemindersRepositoryProvider;

  private SetDefaultEventReminderUseCase_Factory(Provider<SettingsService> settingsServiceProvider,
      Provider<DefaultEventRemindersRepository> defaultEventRemindersRepositoryProvider) {
    this.settingsServiceProvider = settingsServiceProvider;
    this.defaultEventRemindersRepositoryProvider = defaultEventRemindersRepositoryProvider;
  }

  @Override
  public SetDefaultEventReminderUseCase get() {
    // The service provider is called before the repository provider, so if the first one throws,
    // the second is never called.
    return newInstance(settingsServiceProvider.get(), defaultEventRemindersRepositoryProvider.get());
  }

  public static SetDefaultEventReminderUseCase_Factory create(
      Provider<SettingsService> settingsServiceProvider,
      Provider<DefaultEventRemindersRepository> defaultEventRemindersRepositoryProvider) {
    return new SetDefaultEventReminderUseCase_Factory(settingsServiceProvider, defaultEventRemindersRepositoryProvider);
  }

  /**
   * Swapping the two arguments would not type-check unless SettingsService and
   * DefaultEventRemindersRepository were related types.
   */
  public static SetDefaultEventReminderUseCase newInstance(SettingsService settingsService,
      DefaultEventRemindersRepository defaultEventRemindersRepository) {
    return new SetDefaultEventReminderUseCase(settingsService, defaultEventRemindersRepository);
  }
}
