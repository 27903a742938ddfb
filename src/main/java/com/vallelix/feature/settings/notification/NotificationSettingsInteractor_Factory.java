/*
 * Assembles NotificationSettingsInteractor objects for Dagger from nine dependencies: use cases
 * that change push, privacy-level and user notification settings, use cases that load push and
 * user settings, the settings repository, a device-id use case, a sections use case and a feature
 * toggle repository. create() records the nine providers, get() resolves each once in constructor
 * order, and newInstance() hands them to the interactor constructor. Three of them come from this
 * feature's usecase subpackage: the push and user setting changers and the sections use case. The
 * rest come from the app-wide usecase and storage repository packages.
 */
package com.vallelix.feature.settings.notification;

import com.vallelix.feature.settings.notification.usecase.ChangePushNotificationSettingUseCase;
import com.vallelix.feature.settings.notification.usecase.ChangeUserNotificationSettingUseCase;
import com.vallelix.feature.settings.notification.usecase.GetNotificationSettingsSectionsUseCase;
import com.vallelix.storage.repository.SettingsRepository;
import com.vallelix.storage.repository.featuretoggle.FeatureToggleRepositoryCo;
import com.vallelix.usecase.ChangePrivacyLevelUseCase;
import com.vallelix.usecase.GetDeviceIdUseCase;
import com.vallelix.usecase.LoadPushNotificationSettingsUseCase;
import com.vallelix.usecase.LoadUserSettingsUseCase;

import dagger.internal.Provider;

public final class NotificationSettingsInteractor_Factory implements Provider<NotificationSettingsInteractor> {
  /**
   * Field names do not all echo their types. This field supplies
   * ChangePushNotificationSettingUseCase, and getSectionsUseCaseProvider supplies
   * GetNotificationSettingsSectionsUseCase.
   */
  private final Provider<ChangePushNotificationSettingUseCase> changePushSettingsUseCaseProvider;

  private final Provider<ChangePrivacyLevelUseCase> changePrivacyLevelUseCaseProvider;

  private final Provider<ChangeUserNotificationSettingUseCase> changeUserNotificationSettingUseCaseProvider;

  private final Provider<LoadPushNotificationSettingsUseCase> loadPushNotificationSettingsUseCaseProvider;

  private final Provider<LoadUserSettingsUseCase> loadUserSettingsUseCaseProvider;

  /**
   * Supplies the repository that sits between the load use cases and the device-id use case,
   * matching the constructor's sixth parameter.
   */
  private final Provider<SettingsRepository> settingsRepositoryProvider;

  private final Provider<GetDeviceIdUseCase> getDeviceIdUseCaseProvider;

  private final Provider<GetNotificationSettingsSectionsUseCase> getSectionsUseCaseProvider;

  /**
   * Supplies the FeatureToggleRepositoryCo instance that the interactor receives as its last
   * constructor argument.
   */
  private final Provider<FeatureToggleRepositoryCo> featureToggleRepositoryCoProvider;

  /**
   * Parameter order is the same here, in create() and in newInstance(). Every type is distinct, so
   * a mismatch fails to compile instead of crossing dependencies.
   */
  private NotificationSettingsInteractor_Factory(
      Provider<ChangePushNotificationSettingUseCase> changePushSettingsUseCaseProvider,
      Provider<ChangePrivacyLevelUseCase> changePrivacyLevelUseCaseProvider,
      Provider<ChangeUserNotificationSettingUseCase> changeUserNotificationSettingUseCaseProvider,
      Provider<LoadPushNotificationSettingsUseCase> loadPushNotificationSettingsUseCaseProvider,
      Provider<LoadUserSettingsUseCase> loadUserSettingsUseCaseProvider,
      Provider<SettingsRepository> settingsRepositoryProvider,
      Provider<GetDeviceIdUseCase> getDeviceIdUseCaseProvider,
      Provider<GetNotificationSettingsSectionsUseCase> getSectionsUseCaseProvider,
      Provider<FeatureToggleRepositoryCo> featureToggleRepositoryCoProvider) {
    this.changePushSettingsUseCaseProvider = changePushSettingsUseCaseProvider;
    this.changePrivacyLevelUseCaseProvider = changePrivacyLevelUseCaseProvider;
    this.changeUserNotificationSettingUseCaseProvider = changeUserNotificationSettingUseCaseProvider;
    this.loadPushNotificationSettingsUseCaseProvider = loadPushNotificationSettingsUseCaseProvider;
    this.loadUserSettingsUseCaseProvider = loadUserSettingsUseCaseProvider;
    this.settingsRepositoryProvider = settingsRepositoryProvider;
    this.getDeviceIdUseCaseProvider = getDeviceIdUseCaseProvider;
    this.getSectionsUseCaseProvider = getSectionsUseCaseProvider;
    this.featureToggleRepositoryCoProvider = featureToggleRepositoryCoProvider;
  }

  @Override
  public NotificationSettingsInteractor get() {
    // One get() call triggers nine provider calls in left-to-right order. If any provider throws,
    // the later providers are not called and no interactor is built.
    return newInstance(changePushSettingsUseCaseProvider.get(), changePrivacyLevelUseCaseProvider.get(), changeUserNotificationSettingUseCaseProvider.get(), loadPushNotificationSettingsUseCaseProvider.get(), loadUserSettingsUseCaseProvider.get(), settingsRepositoryProvider.get(), getDeviceIdUseCaseProvider.get(), getSectionsUseCaseProvider.get(), featureToggleRepositoryCoProvider.get());
  }

  /**
   * The only public way to obtain this factory. It stores the providers without calling them, so
   * building the factory never constructs a dependency.
   */
  public static NotificationSettingsInteractor_Factory create(
      Provider<ChangePushNotificationSettingUseCase> changePushSettingsUseCaseProvider,
      Provider<ChangePrivacyLevelUseCase> changePrivacyLevelUseCaseProvider,
      Provider<ChangeUserNotificationSettingUseCase> changeUserNotificationSettingUseCaseProvider,
      Provider<LoadPushNotificationSettingsUseCase> loadPushNotificationSettingsUseCaseProvider,
      Provider<LoadUserSettingsUseCase> loadUserSettingsUseCaseProvider,
      Provider<SettingsRepository> settingsRepositoryProvider,
      Provider<GetDeviceIdUseCase> getDeviceIdUseCaseProvider,
      Provider<GetNotificationSettingsSectionsUseCase> getSectionsUseCaseProvider,
      Provider<FeatureToggleRepositoryCo> featureToggleRepositoryCoProvider) {
    return new NotificationSettingsInteractor_Factory(changePushSettingsUseCaseProvider, changePrivacyLevelUseCaseProvider, changeUserNotificationSettingUseCaseProvider, loadPushNotificationSettingsUseCaseProvider, loadUserSettingsUseCaseProvider, settingsRepositoryProvider, getDeviceIdUseCaseProvider, getSectionsUseCaseProvider, featureToggleRepositoryCoProvider);
  }

  /**
   * Lets a caller holding nine ready instances bypass the providers entirely. Nothing is
   * validated, so null arguments reach the constructor unchanged.
   */
  public static NotificationSettingsInteractor newInstance(
      ChangePushNotificationSettingUseCase changePushSettingsUseCase,
      ChangePrivacyLevelUseCase changePrivacyLevelUseCase,
      ChangeUserNotificationSettingUseCase changeUserNotificationSettingUseCase,
      LoadPushNotificationSettingsUseCase loadPushNotificationSettingsUseCase,
      LoadUserSettingsUseCase loadUserSettingsUseCase, SettingsRepository settingsRepository,
      GetDeviceIdUseCase getDeviceIdUseCase,
      GetNotificationSettingsSectionsUseCase getSectionsUseCase,
      FeatureToggleRepositoryCo featureToggleRepositoryCo) {
    return new NotificationSettingsInteractor(changePushSettingsUseCase, changePrivacyLevelUseCase, changeUserNotificationSettingUseCase, loadPushNotificationSettingsUseCase, loadUserSettingsUseCase, settingsRepository, getDeviceIdUseCase, getSectionsUseCase, featureToggleRepositoryCo);
  }
}
