/*
 * Produces GroupNotificationSettingsViewModel objects for Dagger from two providers: the group
 * settings interactor and a NotificationSettingMapper. get() takes one value from each, interactor
 * first, and passes both to newInstance, which calls the view model constructor. No instance is
 * kept, so every call builds a new view model.
 */
package com.vallelix.feature.settings.notification.group;

import com.vallelix.feature.settings.notification.NotificationSettingMapper;

import dagger.internal.Provider;

public final class GroupNotificationSettingsViewModel_Factory implements Provider<GroupNotificationSettingsViewModel> {
  private final Provider<GroupNotificationSettingsInteractor> interactorProvider;

  private final Provider<NotificationSettingMapper> notificationSettingMapperProvider;

  private GroupNotificationSettingsViewModel_Factory(
      Provider<GroupNotificationSettingsInteractor> interactorProvider,
      Provider<NotificationSettingMapper> notificationSettingMapperProvider) {
    this.interactorProvider = interactorProvider;
    this.notificationSettingMapperProvider = notificationSettingMapperProvider;
  }

  @Override
  public GroupNotificationSettingsViewModel get() {
    // Each view model gets whatever interactor the provider returns at that moment, so sharing
    // between view models depends on the provider handed to create.
    return newInstance(interactorProvider.get(), notificationSettingMapperProvider.get());
  }

  public static GroupNotificationSettingsViewModel_Factory create(
      Provider<GroupNotificationSettingsInteractor> interactorProvider,
      Provider<NotificationSettingMapper> notificationSettingMapperProvider) {
    return new GroupNotificationSettingsViewModel_Factory(interactorProvider, notificationSettingMapperProvider);
  }

  public static GroupNotificationSettingsViewModel newInstance(
      GroupNotificationSettingsInteractor interactor,
      NotificationSettingMapper notificationSettingMapper) {
    return new GroupNotificationSettingsViewModel(interactor, notificationSettingMapper);
  }
}
