/*
 * Creates EventReminderSettingsViewModel objects for Dagger from a mapper provider and an
 * EventReminderSettingsInteractor provider. create() captures both, get() resolves them, and
 * newInstance() calls the constructor. It matches the default-reminder view model factory but
 * pairs the mapper with the per-event interactor instead of the default one.
 */
package com.vallelix.feature.settings.eventreminders.eventreminder;

import dagger.internal.Provider;

public final class EventReminderSettingsViewModel_Factory implements Provider<EventReminderSettingsViewModel> {
  private final Provider<EventReminderSettingsMapper> eventReminderSettingsMapperProvider;

  private final Provider<EventReminderSettingsInteractor> interactorProvider;

  private EventReminderSettingsViewModel_Factory(
      Provider<EventReminderSettingsMapper> eventReminderSettingsMapperProvider,
      Provider<EventReminderSettingsInteractor> interactorProvider) {
    this.eventReminderSettingsMapperProvider = eventReminderSettingsMapperProvider;
    this.interactorProvider = interactorProvider;
  }

  @Override
  public EventReminderSettingsViewModel get() {
    // Resolves the mapper first and the interactor second, so a failure while building the mapper
    // surfaces before any interactor is created.
    return newInstance(eventReminderSettingsMapperProvider.get(), interactorProvider.get());
  }

  public static EventReminderSettingsViewModel_Factory create(
      Provider<EventReminderSettingsMapper> eventReminderSettingsMapperProvider,
      Provider<EventReminderSettingsInteractor> interactorProvider) {
    return new EventReminderSettingsViewModel_Factory(eventReminderSettingsMapperProvider, interactorProvider);
  }

  public static EventReminderSettingsViewModel newInstance(
      EventReminderSettingsMapper eventReminderSettingsMapper,
      EventReminderSettingsInteractor interactor) {
    return new EventReminderSettingsViewModel(eventReminderSettingsMapper, interactor);
  }
}
