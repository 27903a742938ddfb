/*
 * Creates DefaultEventReminderSettingsViewModel objects for Dagger from a mapper provider and an
 * interactor provider. get() resolves both and passes them to newInstance(), which calls the view
 * model constructor. The mapper type is imported from the sibling eventreminder package, so this
 * view model uses the same mapper class as EventReminderSettingsViewModel.
 */
package com.vallelix.feature.settings.eventreminders.defaulteventreminder;

import com.vallelix.feature.settings.eventreminders.eventreminder.EventReminderSettingsMapper;

import dagger.internal.Provider;

public final class DefaultEventReminderSettingsViewModel_Factory implements Provider<DefaultEventReminderSettingsViewModel> {
  private final Provider<EventReminderSettingsMapper> eventReminderSettingsMapperProvider;

  private final Provider<DefaultEventReminderSettingsInteractor> interactorProvider;

  private DefaultEventReminderSettingsViewModel_Factory(
      Provider<EventReminderSettingsMapper> eventReminderSettingsMapperProvider,
      Provider<DefaultEventReminderSettingsInteractor> interactorProvider) {
    this.eventReminderSettingsMapperProvider = eventReminderSettingsMapperProvider;
    this.interactorProvider = interactorProvider;
  }

  @Override
  public DefaultEventReminderSettingsViewModel get() {
    // The mapper is resolved before the interactor. If the interactor's provider is itself a
    // factory, this call also builds a fresh interactor along with its dependencies.
    return newInstance(eventReminderSettingsMapperProvider.get(), interactorProvider.get());
  }

  public static DefaultEventReminderSettingsViewModel_Factory create(
      Provider<EventReminderSettingsMapper> eventReminderSettingsMapperProvider,
      Provider<DefaultEventReminderSettingsInteractor> interactorProvider) {
    return new DefaultEventReminderSettingsViewModel_Factory(eventReminderSettingsMapperProvider, interactorProvider);
  }

  public static DefaultEventReminderSettingsViewModel newInstance(
      EventReminderSettingsMapper eventReminderSettingsMapper,
      DefaultEventReminderSettingsInteractor interactor) {
    return new DefaultEventReminderSettingsViewModel(eventReminderSettingsMapper, interactor);
  }
}
