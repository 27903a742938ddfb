/*
 * Supplies MainInteractor objects by holding twenty-four providers, one for each constructor
 * dependency, and resolving all of them whenever get() is called. create() wraps the providers in
 * a factory, get() takes one value from each provider in a fixed order and passes them to
 * newInstance(), and newInstance() calls the MainInteractor constructor directly. The factory
 * keeps no state beyond its final provider fields, so one instance can serve repeated get() calls.
 * The parameter order of create(), the private constructor, get() and newInstance() must stay
 * aligned with MainInteractor's own constructor.
 */
package com.vallelix.feature.main;

import com.vallelix.feature.activitycontrol.LockoutRepository;
import com.vallelix.feature.activitycontrol.usecase.CheckIsUserLockedOutUseCase;
import com.vallelix.feature.stream.chat.usecase.StreamChatBadgeCountUseCase;
import com.vallelix.feature.stream.chat.usecase.StreamConnectUserUseCase;
import com.vallelix.feature.stream.chat.usecase.StreamGetUserToSyncUseCase;
import com.vallelix.feature.stream.chat.usecase.StreamUserSettingsSyncUseCase;
import com.vallelix.feature.stream.chat.usecase.StreamUserSyncUseCase;
import com.vallelix.feature.stream.chat.utils.error.StreamErrorLogger;
import com.vallelix.service.BadgeService;
import com.vallelix.service.DndService;
import com.vallelix.service.MembershipsService;
import com.vallelix.service.NavigationService;
import com.vallelix.service.emitter.EmitterSocket;
import com.vallelix.storage.repository.UserRepository;
import com.vallelix.storage.repository.featuretoggle.FeatureToggleRepositoryCo;
import com.vallelix.storage.repository.network.NetworkRepositoryCo;
import com.vallelix.usecase.AcceptConsentForTrackingUseCase;
import com.vallelix.usecase.CheckUserConsentForTrackingUseCase;
import com.vallelix.usecase.GetNavigationFromUrlAndDownloadFileUseCaseCo;
import com.vallelix.usecase.SubmitStatusUseCase;
import com.vallelix.usecase.main.HandlePushNotificationUseCase;
import com.vallelix.util.Logger;
import com.vallelix.util.SharedStorageUtils;
import com.vallelix.util.UpdateNetworkColorUseCase;

import dagger.internal.Provider;

public final class MainInteractor_Factory implements Provider<MainInteractor> {
  /**
   * Each provider field is final and is assigned once in the constructor. None is checked for
   * null, so a null provider passed to create() only fails with a NullPointerException when get()
   * later calls it.
   */
  private final Provider<SharedStorageUtils> sharedStorageUtilsProvider;

  private final Provider<UserRepository> userRepositoryProvider;

  /**
   * Although named like the plain repository, this field holds a provider of NetworkRepositoryCo.
   * get() passes its value into the networkRepositoryCo parameter of newInstance().
   */
  private final Provider<NetworkRepositoryCo> networkRepositoryProvider;

  private final Provider<HandlePushNotificationUseCase> handlePushNotificationUseCaseProvider;

  private final Provider<LockoutRepository> lockoutRepositoryProvider;

  private final Provider<GetNavigationFromUrlAndDownloadFileUseCaseCo> getNavigationFromUrlAndDownloadFileUseCaseCoProvider;

  private final Provider<Logger> loggerProvider;

  private final Provider<MembershipsService> membershipsServiceProvider;

  private final Provider<BadgeService> badgeServiceProvider;

  private final Provider<DndService> dndServiceProvider;

  private final Provider<EmitterSocket> emitterSocketProvider;

  private final Provider<SubmitStatusUseCase> submitStatusUseCaseProvider;

  private final Provider<CheckIsUserLockedOutUseCase> checkIsUserLockedOutUseCaseProvider;

  private final Provider<CheckUserConsentForTrackingUseCase> checkUserConsentForTrackingUseCaseProvider;

  private final Provider<AcceptConsentForTrackingUseCase> acceptConsentForTrackingUseCaseProvider;

  private final Provider<NavigationService> navigationServiceProvider;

  private final Provider<UpdateNetworkColorUseCase> updateNetworkColorUseCaseProvider;

  /**
   * These two field names spell Usecase with a lower-case c, while the types and the newInstance()
   * parameters use UseCase, so a search for one spelling misses the other.
   */
  private final Provider<StreamConnectUserUseCase> streamConnectUserUsecaseProvider;

  private final Provider<StreamChatBadgeCountUseCase> streamChatBadgeCountUsecaseProvider;

  private final Provider<FeatureToggleRepositoryCo> featureToggleRepositoryCoProvider;

  private final Provider<StreamUserSettingsSyncUseCase> streamUserSettingsSyncUseCaseProvider;

  private final Provider<StreamGetUserToSyncUseCase> streamGetUserToSyncUseCaseProvider;

  private final Provider<StreamUserSyncUseCase> streamUserSyncUseCaseProvider;

  /**
   * This is the last entry in the field list and in every parameter list. A new dependency needs a
   * matching field, constructor parameter, assignment, create() parameter, get() argument and
   * newInstance() parameter.
   */
  private final Provider<StreamErrorLogger> streamErrorLoggerProvider;

  /**
   * Private so that create() is the only way to build a factory. It only stores each provider and
   * calls none of them, so no dependency is resolved at construction time.
   */
  private MainInteractor_Factory(Provider<SharedStorageUtils> sharedStorageUtilsProvider,
      Provider<UserRepository> userRepositoryProvider,
      Provider<NetworkRepositoryCo> networkRepositoryProvider,
      Provider<HandlePushNotificationUseCase> handlePushNotificationUseCaseProvider,
      Provider<LockoutRepository> lockoutRepositoryProvider,
      Provider<GetNavigationFromUrlAndDownloadFileUseCaseCo> getNavigationFromUrlAndDownloadFileUseCaseCoProvider,
      Provider<Logger> loggerProvider, Provider<MembershipsService> membershipsServiceProvider,
      Provider<BadgeService> badgeServiceProvider, Provider<DndService> dndServiceProvider,
      Provider<EmitterSocket> emitterSocketProvider,
      Provider<SubmitStatusUseCase> submitStatusUseCaseProvider,
      Provider<CheckIsUserLockedOutUseCase> checkIsUserLockedOutUseCaseProvider,
      Provider<CheckUserConsentForTrackingUseCase> checkUserConsentForTrackingUseCaseProvider,
      Provider<AcceptConsentForTrackingUseCase> acceptConsentForTrackingUseCaseProvider,
      Provider<NavigationService> navigationServiceProvider,
      Provider<UpdateNetworkColorUseCase> updateNetworkColorUseCaseProvider,
      Provider<StreamConnectUserUseCase> streamConnectUserUsecaseProvider,
      Provider<StreamChatBadgeCountUseCase> streamChatBadgeCountUsecaseProvider,
      Provider<FeatureToggleRepositoryCo> featureToggleRepositoryCoProvider,
      Provider<StreamUserSettingsSyncUseCase> streamUserSettingsSyncUseCaseProvider,
      Provider<StreamGetUserToSyncUseCase> streamGetUserToSyncUseCaseProvider,
      Provider<StreamUserSyncUseCase> streamUserSyncUseCaseProvider,
      Provider<StreamErrorLogger> streamErrorLoggerProvider) {
    // The assignments follow the parameter order one to one. All twenty-four provider types
    // differ, so an assignment to the wrong field, or an argument in the wrong slot elsewhere, is
    // rejected by the compiler instead of silently swapping dependencies.
    this.sharedStorageUtilsProvider = sharedStorageUtilsProvider;
    this.userRepositoryProvider = userRepositoryProvider;
    this.networkRepositoryProvider = networkRepositoryProvider;
    this.handlePushNotificationUseCaseProvider = handlePushNotificationUseCaseProvider;
    this.lockoutRepositoryProvider = lockoutRepositoryProvider;
    this.getNavigationFromUrlAndDownloadFileUseCaseCoProvider = getNavigationFromUrlAndDownloadFileUseCaseCoProvider;
    this.loggerProvider = loggerProvider;
    this.membershipsServiceProvider = membershipsServiceProvider;
    this.badgeServiceProvider = badgeServiceProvider;
    this.dndServiceProvider = dndServiceProvider;
    this.emitterSocketProvider = emitterSocketProvider;
    this.submitStatusUseCaseProvider = submitStatusUseCaseProvider;
    this.checkIsUserLockedOutUseCaseProvider = checkIsUserLockedOutUseCaseProvider;
    this.checkUserConsentForTrackingUseCaseProvider = checkUserConsentForTrackingUseCaseProvider;
    this.acceptConsentForTrackingUseCaseProvider = acceptConsentForTrackingUseCaseProvider;
    this.navigationServiceProvider = navigationServiceProvider;
    this.updateNetworkColorUseCaseProvider = updateNetworkColorUseCaseProvider;
    this.streamConnectUserUsecaseProvider = streamConnectUserUsecaseProvider;
    this.streamChatBadgeCountUsecaseProvider = streamChatBadgeCountUsecaseProvider;
    this.featureToggleRepositoryCoProvider = featureToggleRepositoryCoProvider;
    this.streamUserSettingsSyncUseCaseProvider = streamUserSettingsSyncUseCaseProvider;
    this.streamGetUserToSyncUseCaseProvider = streamGetUserToSyncUseCaseProvider;
    this.streamUserSyncUseCaseProvider = streamUserSyncUseCaseProvider;
    this.streamErrorLoggerProvider = streamErrorLoggerProvider;
  }

  /**
   * Calls get() on all twenty-four providers, left to right in argument order, and passes the
   * results to newInstance(). Every call therefore builds a fresh MainInteractor, while whether
   * its dependencies are fresh or shared depends on the providers supplied. If any provider
   * throws, no MainInteractor is created, but the providers called before it in that pass have
   * already run.
   */
  @Override
  public MainInteractor get() {
    return newInstance(sharedStorageUtilsProvider.get(), userRepositoryProvider.get(), networkRepositoryProvider.get(), handlePushNotificationUseCaseProvider.get(), lockoutRepositoryProvider.get(), getNavigationFromUrlAndDownloadFileUseCaseCoProvider.get(), loggerProvider.get(), membershipsServiceProvider.get(), badgeServiceProvider.get(), dndServiceProvider.get(), emitterSocketProvider.get(), submitStatusUseCaseProvider.get(), checkIsUserLockedOutUseCaseProvider.get(), checkUserConsentForTrackingUseCaseProvider.get(), acceptConsentForTrackingUseCaseProvider.get(), navigationServiceProvider.get(), updateNetworkColorUseCaseProvider.get(), streamConnectUserUsecaseProvider.get(), streamChatBadgeCountUsecaseProvider.get(), featureToggleRepositoryCoProvider.get(), streamUserSettingsSyncUseCaseProvider.get(), streamGetUserToSyncUseCaseProvider.get(), streamUserSyncUseCaseProvider.get(), streamErrorLoggerProvider.get());
  }

  /**
   * Static entry point for wiring the factory. It accepts the providers in the same order as the
   * constructor and forwards them unchanged, without resolving any of them.
   */
  public static MainInteractor_Factory create(
      Provider<SharedStorageUtils> sharedStorageUtilsProvider,
      Provider<UserRepository> userRepositoryProvider,
      Provider<NetworkRepositoryCo> networkRepositoryProvider,
      Provider<HandlePushNotificationUseCase> handlePushNotificationUseCaseProvider,
      Provider<LockoutRepository> lockoutRepositoryProvider,
      Provider<GetNavigationFromUrlAndDownloadFileUseCaseCo> getNavigationFromUrlAndDownloadFileUseCaseCoProvider,
      Provider<Logger> loggerProvider, Provider<MembershipsService> membershipsServiceProvider,
      Provider<BadgeService> badgeServiceProvider, Provider<DndService> dndServiceProvider,
      Provider<EmitterSocket> emitterSocketProvider,
      Provider<SubmitStatusUseCase> submitStatusUseCaseProvider,
      Provider<CheckIsUserLockedOutUseCase> checkIsUserLockedOutUseCaseProvider,
      Provider<CheckUserConsentForTrackingUseCase> checkUserConsentForTrackingUseCaseProvider,
      Provider<AcceptConsentForTrackingUseCase> acceptConsentForTrackingUseCaseProvider,
      Provider<NavigationService> navigationServiceProvider,
      Provider<UpdateNetworkColorUseCase> updateNetworkColorUseCaseProvider,
      Provider<StreamConnectUserUseCase> streamConnectUserUsecaseProvider,
      Provider<StreamChatBadgeCountUseCase> streamChatBadgeCountUsecaseProvider,
      Provider<FeatureToggleRepositoryCo> featureToggleRepositoryCoProvider,
      Provider<StreamUserSettingsSyncUseCase> streamUserSettingsSyncUseCaseProvider,
      Provider<StreamGetUserToSyncUseCase> streamGetUserToSyncUseCaseProvider,
      Provider<StreamUserSyncUseCase> streamUserSyncUseCaseProvider,
      Provider<StreamErrorLogger> streamErrorLoggerProvider) {
    return new MainInteractor_Factory(sharedStorageUtilsProvider, userRepositoryProvider, networkRepositoryProvider, handlePushNotificationUseCaseProvider, lockoutRepositoryProvider, getNavigationFromUrlAndDownloadFileUseCaseCoProvider, loggerProvider, membershipsServiceProvider, badgeServiceProvider, dndServiceProvider, emitterSocketProvider, submitStatusUseCaseProvider, checkIsUserLockedOutUseCaseProvider, checkUserConsentForTrackingUseCaseProvider, acceptConsentForTrackingUseCaseProvider, navigationServiceProvider, updateNetworkColorUseCaseProvider, streamConnectUserUsecaseProvider, streamChatBadgeCountUsecaseProvider, featureToggleRepositoryCoProvider, streamUserSettingsSyncUseCaseProvider, streamGetUserToSyncUseCaseProvider, streamUserSyncUseCaseProvider, streamErrorLoggerProvider);
  }

  /**
   * Builds a MainInteractor straight from dependencies that are already resolved, bypassing the
   * providers. It performs no null or consistency checks and only invokes the MainInteractor
   * constructor with the same argument order.
   */
  public static MainInteractor newInstance(SharedStorageUtils sharedStorageUtils,
      UserRepository userRepository, NetworkRepositoryCo networkRepositoryCo,
      HandlePushNotificationUseCase handlePushNotificationUseCase,
      LockoutRepository lockoutRepository,
      GetNavigationFromUrlAndDownloadFileUseCaseCo getNavigationFromUrlAndDownloadFileUseCaseCo,
      Logger logger, MembershipsService membershipsService, BadgeService badgeService,
      DndService dndService, EmitterSocket emitterSocket, SubmitStatusUseCase submitStatusUseCase,
      CheckIsUserLockedOutUseCase checkIsUserLockedOutUseCase,
      CheckUserConsentForTrackingUseCase checkUserConsentForTrackingUseCase,
      AcceptConsentForTrackingUseCase acceptConsentForTrackingUseCase,
      NavigationService navigationService, UpdateNetworkColorUseCase updateNetworkColorUseCase,
      StreamConnectUserUseCase streamConnectUserUseCase,
      StreamChatBadgeCountUseCase streamChatBadgeCountUseCase,
      FeatureToggleRepositoryCo featureToggleRepositoryCo,
      StreamUserSettingsSyncUseCase streamUserSettingsSyncUseCase,
      StreamGetUserToSyncUseCase streamGetUserToSyncUseCase,
      StreamUserSyncUseCase streamUserSyncUseCase, StreamErrorLogger streamErrorLogger) {
    // Any change to MainInteractor's constructor parameters must be mirrored here, in get(), in
    // create(), in the private constructor and in the field list, or this line stops compiling.
    return new MainInteractor(sharedStorageUtils, userRepository, networkRepositoryCo, handlePushNotificationUseCase, lockoutRepository, getNavigationFromUrlAndDownloadFileUseCaseCo, logger, membershipsService, badgeService, dndService, emitterSocket, submitStatusUseCase, checkIsUserLockedOutUseCase, checkUserConsentForTrackingUseCase, acceptConsentForTrackingUseCase, navigationService, updateNetworkColorUseCase, streamConnectUserUseCase, streamChatBadgeCountUseCase, featureToggleRepositoryCo, streamUserSettingsSyncUseCase, streamGetUserToSyncUseCase, streamUserSyncUseCase, streamErrorLogger);
  }
}
