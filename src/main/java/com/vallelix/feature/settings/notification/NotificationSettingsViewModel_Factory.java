/*
 * Supplies NotificationSettingsViewModel objects for Dagger from an interactor provider and a
 * mapper provider. get() resolves both, and newInstance() calls the view model constructor. Unlike
 * the event reminder view model factories, this one takes the interactor first and the mapper
 * second.
 */
package com.vallelix.feature.settings.notification;

import dagger.internal.Provider;

public final class NotificationSettingsViewModel_Factory implements Provider<NotificationSettingsViewModel> {
  private final Provider<NotificationSettingsInteractor> interactorProvider;

  private final Provider<NotificationSettingMapper> mapperProvider;

  private NotificationSettingsViewModel_Factory(
      Provider<NotificationSettingsInteractor> interactorProvider,
      Provider<NotificationSettingMapper> mapperProvider) {
    this.interactorProvider = interactorProvider;
    this.mapperProvider = mapperProvider;
  }

  @Override
  public NotificationSettingsViewModel get() {
    // Returns a fresh view model on each call. Through the interactor provider, this may assemble
    // the whole nine-dependency interactor each time.
    return newInstance(interactorProvider.get(), mapperProvider.get());
  }

  public static NotificationSettingsViewModel_Factory create(
      Provider<NotificationSettingsInteractor> interactorProvider,
      Provider<NotificationSettingMapper> mapperProvider) {
    return new NotificationSettingsViewModel_Factory(interactorProvider, mapperProvider);
  }

  public static NotificationSettingsViewModel newInstance(
      NotificationSettingsInteractor interactor, NotificationSettingMapper mapper) {
    return new NotificationSettingsViewModel(interactor, mapper);
  }
}
