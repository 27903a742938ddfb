/*
 * Supplies DefaultEventReminderSettingsInteractor instances for Dagger, built from a load-settings
 * use case, the default event reminders repository, a set-reminder use case and a
 * CoroutineDispatcher. The factory holds only providers, and nothing is resolved until get().
 * get() takes one value from each provider and forwards them through newInstance() to the
 * interactor constructor. The dispatcher arrives through a provider like the other dependencies,
 * so the binding graph decides which dispatcher the interactor receives.
 */
package com.vallelix.feature.settings.eventreminders.defaulteventreminder;

import com.vallelix.storage.repository.DefaultEventRemindersRepository;
import com.vallelix.usecase.LoadDefaultEventReminderSettingsUseCase;
import com.vallelix.usecase.SetDefaultEventReminderUseCase;

import dagger.internal.Provider;

import kotlinx.coroutines.CoroutineDispatcher;

public final class DefaultEventReminderSettingsInteractor_Factory implements Provider<DefaultEventReminderSettingsInteractor> {
  private final Provider<LoadDefaultEventReminderSettingsUseCase> loadDefaultEventReminderSettingsUseCaseProvider;

  private final Provider<DefaultEventRemindersRepository> defaultEventRemindersRepositoryProvider;

  private final Provider<SetDefaultEventReminderUseCase> setDefaultEventReminderUseCaseProvider;

  /**
   * Supplies the kotlinx CoroutineDispatcher that becomes the interactor's last constructor
   * argument.
   */
  private final Provider<CoroutineDispatcher> dispatcherProvider;

  private DefaultEventReminderSettingsInteractor_Factory(
      Provider<LoadDefaultEventReminderSettingsUseCase> loadDefaultEventReminderSettingsUseCaseProvider,
      Provider<DefaultEventRemindersRepository> defaultEventRemindersRepositoryProvider,
      Provider<SetDefaultEventReminderUseCase> setDefaultEventReminderUseCaseProvider,
      Provider<CoroutineDispatcher> dispatcherProvider) {
    this.loadDefaultEventReminderSettingsUseCaseProvider = loadDefaultEventReminderSettingsUseCaseProvider;
    this.defaultEventRemindersRepositoryProvider = defaultEventRemindersRepositoryProvider;
    this.setDefaultEventReminderUseCaseProvider = setDefaultEventReminderUseCaseProvider;
    this.dispatcherProvider = dispatcherProvider;
  }

  @Override
  public DefaultEventReminderSettingsInteractor get() {
    // Each call builds a new interactor, and the providers are queried left to right. If one
    // provider throws, the providers after it are never called.
    return newInstance(loadDefaultEventReminderSettingsUseCaseProvider.get(), defaultEventRemindersRepositoryProvider.get(), setDefaultEventReminderUseCaseProvider.get(), dispatcherProvider.get());
  }

  public static DefaultEventReminderSettingsInteractor_Factory create(
      Provider<LoadDefaultEventReminderSettingsUseCase> loadDefaultEventReminderSettingsUseCaseProvider,
      Provider<DefaultEventRemindersRepository> defaultEventRemindersRepositoryProvider,
      Provider<SetDefaultEventReminderUseCase> setDefaultEventReminderUseCaseProvider,
      Provider<CoroutineDispatcher> dispatcherProvider) {
    return new DefaultEventReminderSettingsInteractor_Factory(loadDefaultEventReminderSettingsUseCaseProvider, defaultEventRemindersRepositoryProvider, setDefaultEventReminderUseCaseProvider, dispatcherProvider);
  }

  /**
   * Static and free of providers, so a caller that already holds instances can build the
   * interactor directly. The arguments reach the constructor unchanged and unchecked.
   */
  public static DefaultEventReminderSettingsInteractor newInstance(
      LoadDefaultEventReminderSettingsUseCase ldersuc,
      DefaultEventRemindersRepository defaultEventRemindersRepository,
      SetDefaultEventReminderUseCase sderuc, CoroutineDispatcher dispatcher) {
    return new DefaultEventReminderSettingsInteractor(ldersuc, defaultEventRemindersRepository, sderuc, dispatcher);
  }
}
