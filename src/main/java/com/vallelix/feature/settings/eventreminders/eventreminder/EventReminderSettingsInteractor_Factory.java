/*
 * Builds EventReminderSettingsInteractor objects for Dagger from five dependencies: a message
 * repository, the default event reminders repository, the load-default-settings use case, a
 * set-event-reminders use case and SharedStorageUtils. create() stores the providers, get()
 * resolves all five in constructor order, and newInstance() does the construction. The
 * load-default-settings use case and the default reminders repository are the same types the
 * default-reminder interactor receives, so both interactors depend on those shared types.
 */
package com.vallelix.feature.settings.eventreminders.eventreminder;

import com.vallelix.storage.repository.DefaultEventRemindersRepository;
import com.vallelix.storage.repository.MessageRepository;
import com.vallelix.usecase.LoadDefaultEventReminderSettingsUseCase;
import com.vallelix.usecase.SetEventRemindersUseCase;
import com.vallelix.util.SharedStorageUtils;

import dagger.internal.Provider;

public final class EventReminderSettingsInteractor_Factory implements Provider<EventReminderSettingsInteractor> {
  private final Provider<MessageRepository> messageRepositoryProvider;

  private final Provider<DefaultEventRemindersRepository> defaultEventRemindersRepositoryProvider;

  private final Provider<LoadDefaultEventReminderSettingsUseCase> loadDefaultEventReminderSettingsUseCaseProvider;

  private final Provider<SetEventRemindersUseCase> setEventRemindersUseCaseProvider;

  /**
   * SharedStorageUtils is also injected into MediaSettingsActivity, so both draw on whatever
   * binding the graph holds for that type.
   */
  private final Provider<SharedStorageUtils> sharedStorageUtilsProvider;

  private EventReminderSettingsInteractor_Factory(
      Provider<MessageRepository> messageRepositoryProvider,
      Provider<DefaultEventRemindersRepository> defaultEventRemindersRepositoryProvider,
      Provider<LoadDefaultEventReminderSettingsUseCase> loadDefaultEventReminderSettingsUseCaseProvider,
      Provider<SetEventRemindersUseCase> setEventRemindersUseCaseProvider,
      Provider<SharedStorageUtils> sharedStorageUtilsProvider) {
    this.messageRepositoryProvider = messageRepositoryProvider;
    this.defaultEventRemindersRepositoryProvider = defaultEventRemindersRepositoryProvider;
    this.loadDefaultEventReminderSettingsUseCaseProvider = loadDefaultEventReminderSettingsUseCaseProvider;
    this.setEventRemindersUseCaseProvider = setEventRemindersUseCaseProvider;
    this.sharedStorageUtilsProvider = sharedStorageUtilsProvider;
  }

  @Override
  public EventReminderSettingsInteractor get() {
    // Nothing is cached: every get() yields a new interactor, and each provider is called once per
    // call, left to right.
    return newInstance(messageRepositoryProvider.get(), defaultEventRemindersRepositoryProvider.get(), loadDefaultEventReminderSettingsUseCaseProvider.get(), setEventRemindersUseCaseProvider.get(), sharedStorageUtilsProvider.get());
  }

  public static EventReminderSettingsInteractor_Factory create(
      Provider<MessageRepository> messageRepositoryProvider,
      Provider<DefaultEventRemindersRepository> defaultEventRemindersRepositoryProvider,
      Provider<LoadDefaultEventReminderSettingsUseCase> loadDefaultEventReminderSettingsUseCaseProvider,
      Provider<SetEventRemindersUseCase> setEventRemindersUseCaseProvider,
      Provider<SharedStorageUtils> sharedStorageUtilsProvider) {
    return new EventReminderSettingsInteractor_Factory(messageRepositoryProvider, defaultEventRemindersRepositoryProvider, loadDefaultEventReminderSettingsUseCaseProvider, setEventRemindersUseCaseProvider, sharedStorageUtilsProvider);
  }

  /**
   * The arguments are passed to the constructor in the same order and without null checks. Because
   * all five types differ, a reordering would fail to compile rather than swap values.
   */
  public static EventReminderSettingsInteractor newInstance(MessageRepository messageRepository,
      DefaultEventRemindersRepository defaultEventRemindersRepository,
      LoadDefaultEventReminderSettingsUseCase ldersuc, SetEventRemindersUseCase seruc,
      SharedStorageUtils sharedStorageUtils) {
    return new EventReminderSettingsInteractor(messageRepository, defaultEventRemindersRepository, ldersuc, seruc, sharedStorageUtils);
  }
}
