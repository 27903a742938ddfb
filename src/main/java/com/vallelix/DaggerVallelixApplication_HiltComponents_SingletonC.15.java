package com.vallelix;

import com.vallelix.api.typeadapter.ErrorCodeTypeAdapter;
import com.vallelix.api.typeadapter.InstantTypeAdapter;
import com.vallelix.api.typeadapter.JavaNetURITypeAdapter;
import com.vallelix.api.typeadapter.LocalTimeTypeAdapter;
import com.vallelix.api.typeadapter.TimeWindowTypeAdapter;
import com.vallelix.api.typeadapter.UriTypeAdapter;
import com.vallelix.api.typeadapter.ZonedDateTimeTypeAdapter;
import com.vallelix.composable.richtext.HtmlFileAttachmentMapperImpl;
import com.vallelix.composable.richtext.HtmlImageCaptionMapperImpl;
import com.vallelix.composable.richtext.HtmlMediaDimensionMapperImpl;
import com.vallelix.composable.richtext.OutOfSpecHTMLMapperImpl;
import com.vallelix.dagger.modules.AppModule_ProvideBuildConfigWrapperFactory;
import com.vallelix.dagger.modules.AppModule_ProvideFirebaseAnalyticsFactory;
import com.vallelix.dagger.modules.AppModule_ProvideIDbHandlerFactory;
import com.vallelix.dagger.modules.AppModule_ProvideMarkDownRendererFactory;
import com.vallelix.dagger.modules.AppModule_ProvideMixpanelAPIFactory;
import com.vallelix.dagger.modules.AppModule_ProvidePushProviderFactory;
import com.vallelix.dagger.modules.AppModule_ProvideRecipientsHelperFactory;
import com.vallelix.dagger.modules.AppModule_ProvideSharedStorageUtilsFactory;
import com.vallelix.dagger.modules.ClockModule_ProvidesClockFactory;
import com.vallelix.dagger.modules.DispatcherModule_ProvidesApplicationScopeFactory;
import com.vallelix.dagger.modules.DispatcherModule_ProvidesDefaultDispatcherFactory;
import com.vallelix.dagger.modules.DispatcherModule_ProvidesIoDispatcherFactory;
import com.vallelix.dagger.modules.EmitterModule_ProvideEmitterSocketFactory;
import com.vallelix.dagger.modules.NetworkModule_KnowledgeBaseServiceServiceFactory;
import com.vallelix.dagger.modules.NetworkModule_ProvideActivationServiceFactory;
import com.vallelix.dagger.modules.NetworkModule_ProvideActivityControlServiceFactory;
import com.vallelix.dagger.modules.NetworkModule_ProvideAuthServiceFactory;
import com.vallelix.dagger.modules.NetworkModule_ProvideChatServiceFactory;
import com.vallelix.dagger.modules.NetworkModule_ProvideEnvironmentFactory;
import com.vallelix.dagger.modules.NetworkModule_ProvideEnvironmentRepositoryFactory;
import com.vallelix.dagger.modules.NetworkModule_ProvideFileServiceFactory;
import com.vallelix.dagger.modules.NetworkModule_ProvideFileUtilsFactory;
import com.vallelix.dagger.modules.NetworkModule_ProvideGroupServiceFactory;
import com.vallelix.dagger.modules.NetworkModule_ProvideGsonFactory;
import com.vallelix.dagger.modules.NetworkModule_ProvideLocalJsonFactory;
import com.vallelix.dagger.modules.NetworkModule_ProvideMenuServiceFactory;
import com.vallelix.dagger.modules.NetworkModule_ProvideMessageServiceFactory;
import com.vallelix.dagger.modules.NetworkModule_ProvideNetworkJsonFactory;
import com.vallelix.dagger.modules.NetworkModule_ProvideNetworkUtilsFactory;
import com.vallelix.dagger.modules.NetworkModule_ProvideOkHttpClientFactory;
import com.vallelix.dagger.modules.NetworkModule_ProvideRetrofitRxFactory;
import com.vallelix.dagger.modules.NetworkModule_ProvideVallelixServiceCoFactory;
import com.vallelix.dagger.modules.NetworkModule_ProvideVallelixServiceFactory;
import com.vallelix.dagger.modules.NetworkModule_ProvideVallelixServiceKtxFactory;
import com.vallelix.dagger.modules.NetworkModule_ProvideStreamChatServiceFactory;
import com.vallelix.dagger.modules.NetworkModule_ProvideTaskServiceFactory;
import com.vallelix.dagger.modules.NetworkModule_ProvideUserServiceFactory;
import com.vallelix.dagger.modules.ReactionModule_ProvideChatBotReactionTypeProviderFactory;
import com.vallelix.dagger.modules.ReactionModule_ProvideReactionTypeProviderFactory;
import com.vallelix.dagger.modules.RxModule_ProvideIoSchedulerFactory;
import com.vallelix.dagger.modules.RxModule_ProvideTimerSchedulerFactory;
import com.vallelix.feature.activitycontrol.LockoutRepository;
import com.vallelix.feature.activitycontrol.usecase.CheckIsUserLockedOutUseCase;
import com.vallelix.feature.feedback.CheckFeedbackFormConditionsUseCase;
import com.vallelix.feature.journeys.menu.ListenForJourneyUpdatesUseCase;
import com.vallelix.feature.options.message.MessageOptionsRuleFactory;
import com.vallelix.feature.stream.chat.StreamApiKeyProvider;
import com.vallelix.feature.stream.chat.auth.StreamTokenProvider;
import com.vallelix.feature.stream.chat.di.StreamChatModule_ProvideChatBotReactionIconFactoryFactory;
import com.vallelix.feature.stream.chat.di.StreamChatModule_ProvideChatClientFactory;
import com.vallelix.feature.stream.chat.di.StreamChatModule_ProvideDefaultReactionIconFactoryFactory;
import com.vallelix.feature.stream.chat.di.StreamChatModule_ProvideNotificationConfigFactory;
import com.vallelix.feature.stream.chat.di.StreamChatModule_ProvideNotificationHandlerFactoryFactory;
import com.vallelix.feature.stream.chat.di.StreamChatModule_ProvideOfflinePluginFactoryFactory;
import com.vallelix.feature.stream.chat.di.StreamChatModule_ProvideStatePluginFactoryFactory;
import com.vallelix.feature.stream.chat.di.StreamChatModule_ProvideStreamApiKeyFactory;
import com.vallelix.feature.stream.chat.di.StreamChatModule_ProvideStreamChannelManagerFactory;
import com.vallelix.feature.stream.chat.di.StreamChatModule_ProvideStreamChatComponentFactoryFactory;
import com.vallelix.feature.stream.chat.di.StreamChatModule_ProvideStreamCredentialsRepositoryFactory;
import com.vallelix.feature.stream.chat.di.StreamChatModule_ProvideStreamNotificationManagerFactory;
import com.vallelix.feature.stream.chat.di.StreamChatModule_ProvideStreamUserManagerFactory;
import com.vallelix.feature.updating.AppUpdateHelper;
import com.vallelix.feature.updating.AppUpdateModule_Companion_ProvideAppUpdateManagerFactory;
import com.vallelix.feature.updating.DefaultPlayServicesAvailabilityChecker;
import com.vallelix.feature.updating.forceupdate.ForceUpdateManager;
import com.vallelix.service.BadgeService_Factory;
import com.vallelix.service.CustomMenuService;
import com.vallelix.service.DndService;
import com.vallelix.service.MembershipsService;
import com.vallelix.service.NotificationBus;
import com.vallelix.service.NotificationBusCo;
import com.vallelix.service.PlatformAnnouncementService;
import com.vallelix.storage.repository.ChatRepository;
import com.vallelix.storage.repository.DBUpdateTrigger;
import com.vallelix.storage.repository.FeatureAnnouncementRepository;
import com.vallelix.storage.repository.GroupRepository;
import com.vallelix.storage.repository.PlatformAnnouncementRepository;
import com.vallelix.storage.repository.PresenceDndRepository;
import com.vallelix.storage.repository.SettingsRepository;
import com.vallelix.storage.repository.SharedPreferenceRepository;
import com.vallelix.storage.repository.TrackingRepository;
import com.vallelix.storage.repository.UserRepository;
import com.vallelix.storage.repository.device.DeviceRepositoryCo;
import com.vallelix.storage.repository.featuretoggle.FeatureToggleRepository;
import com.vallelix.storage.repository.featuretoggle.FeatureToggleRepositoryCo;
import com.vallelix.storage.repository.featuretoggle.LocalFeatureToggleRepository;
import com.vallelix.storage.repository.featuretoggle.LocalFeatureToggleRepositoryCo;
import com.vallelix.storage.repository.journey.JourneyTranslationRepository;
import com.vallelix.storage.repository.knowledgebase.KnowledgeBasePagesRepository;
import com.vallelix.storage.repository.knowledgebase.KnowledgeBaseRepository;
import com.vallelix.storage.repository.menu.MenuRepository;
import com.vallelix.storage.repository.message.MessageTranslationRepository;
import com.vallelix.storage.repository.network.NetworkRepositoryCo;
import com.vallelix.storage.repository.network.NetworkRepositoryRx;
import com.vallelix.ui.models.mappers.CommonMappers;
import com.vallelix.usecase.CheckAnalyticsToInitializeUseCase;
import com.vallelix.usecase.CheckIsInternalUrlUseCase;
import com.vallelix.usecase.FetchAndStoreMenuUseCase;
import com.vallelix.usecase.ListenForTaskUpdatesUseCase;
import com.vallelix.usecase.kvi.MixpanelAnalyticsImpl;
import com.vallelix.usecase.news.ListenForNewsUpdateUseCase;
import com.vallelix.usecase.uploader.UploadRepository;
import com.vallelix.util.Logger;
import dagger.hilt.android.internal.modules.ApplicationContextModule_ProvideContextFactory;
import dagger.internal.Provider;

/**
 * The casts to T in every branch below are unchecked because one provider class serves every bound
 * type; removing this suppression only brings back warnings, not behaviour changes.
 */
@SuppressWarnings({
    "unchecked",
    "rawtypes",
    "KotlinInternal",
    "KotlinInternalInJava"
})
public final class DaggerVallelixApplication_HiltComponents_SingletonC {

  // Singleton component: every dependency reached through one of its provider fields comes from
  // this one object graph.
  @SuppressWarnings("KotlinInternal")
  private static final class SingletonCImpl extends VallelixApplication_HiltComponents.SingletonC {
    /**
     * Self-reference so nested classes and helper calls can reach the same component instance
     * through one name; every SwitchingProvider holds this same object.
     */
    private final SingletonCImpl singletonCImpl = this;

    /**
     * One provider class serves many bindings by dispatching on its integer id. The id must match
     * a case in the switch; a provider built with an id outside the handled range fails only when
     * get is first called, not when it is created.
     */
    @SuppressWarnings("KotlinInternal")
    private static final class SwitchingProvider<T> implements Provider<T> {
      /**
       * Every case reads its dependencies back through this component, so the instance a case
       * returns depends on what the component's other providers and helper methods return at that
       * moment.
       */
      private final SingletonCImpl singletonCImpl;

      /**
       * Chooses which binding this provider builds. Ids 0 to 99 are handled here. Two providers
       * with the same id build the same kind of object, but whether they share one instance
       * depends on how the component wraps them.
       */
      private final int id;

      // Creates the dependency for provider indices 0 to 99.
      @SuppressWarnings("unchecked")
      private T get0() {
        // Each branch builds its object only when get is called, so a dependency is created the
        // first time some branch asks its provider. The case number sets no order of construction:
        // case 0 asks for case 1's repository, so case 1 is built first whenever case 0 is the
        // first request. Cycles between cases show up only at that first call.
        switch (id) {
          // Needs the environment repository (case 1) first, and that repository reads shared
          // preferences. Many later cases (network services, the socket, analytics, the stream
          // key) take this environment, so changing what it returns changes which endpoints and
          // keys they use.
          case 0: // com.vallelix.dagger.modules.NetworkModule.provideEnvironment 
          return (T) NetworkModule_ProvideEnvironmentFactory.provideEnvironment(singletonCImpl.networkModule, singletonCImpl.provideEnvironmentRepositoryProvider.get());

          case 1: // com.vallelix.dagger.modules.NetworkModule.provideEnvironmentRepository 
          return (T) NetworkModule_ProvideEnvironmentRepositoryFactory.provideEnvironmentRepository(singletonCImpl.networkModule, singletonCImpl.sharedPreferences());

          case 2: // com.vallelix.storage.repository.featuretoggle.LocalFeatureToggleRepository 
          // Reads gson (case 3) and the environment (case 0) through their providers, so building
          // this repository also builds both of them if they do not exist yet.
          return (T) new LocalFeatureToggleRepository(ApplicationContextModule_ProvideContextFactory.provideContext(singletonCImpl.applicationContextModule), singletonCImpl.provideGsonProvider.get(), singletonCImpl.provideEnvironmentProvider.get(), RxModule_ProvideIoSchedulerFactory.provideIoScheduler());

          case 3: // com.vallelix.dagger.modules.NetworkModule.provideGson 
          // The seven type adapters are new instances on every call of this branch. Their argument
          // order is the order provideGson receives them. If two adapters handle the same type,
          // which one wins depends on that method, so keep the order when adding one.
          return (T) NetworkModule_ProvideGsonFactory.provideGson(singletonCImpl.networkModule, new ErrorCodeTypeAdapter(), new ZonedDateTimeTypeAdapter(), new TimeWindowTypeAdapter(), new LocalTimeTypeAdapter(), new UriTypeAdapter(), new JavaNetURITypeAdapter(), new InstantTypeAdapter());

          case 4: // com.vallelix.dagger.modules.EmitterModule.provideEmitterSocket 
          // The socket is built from the environment, so it follows whatever environment case 0
          // returned when the socket was first created.
          return (T) EmitterModule_ProvideEmitterSocketFactory.provideEmitterSocket(singletonCImpl.provideEnvironmentProvider.get());

          case 5: // com.vallelix.dagger.modules.AppModule.provideSharedStorageUtils 
          // Combines shared preferences with the key store helper; both come from component
          // methods rather than provider fields, so they are obtained fresh on each call of this
          // branch.
          return (T) AppModule_ProvideSharedStorageUtilsFactory.provideSharedStorageUtils(singletonCImpl.appModule, singletonCImpl.sharedPreferences(), singletonCImpl.keyStoreUtil());

          case 6: // com.vallelix.dagger.modules.NetworkModule.provideVallelixService 
          // The Rx, coroutine, stream chat and file services (cases 6, 30, 52, 99) and the
          // Retrofit instance in case 35 all take the same client, gson and environment providers,
          // so a change to the client in case 7 affects all of them.
          return (T) NetworkModule_ProvideVallelixServiceFactory.provideVallelixService(singletonCImpl.networkModule, singletonCImpl.provideOkHttpClientProvider.get(), singletonCImpl.provideGsonProvider.get(), singletonCImpl.provideEnvironmentProvider.get());

          case 7: // com.vallelix.dagger.modules.NetworkModule.provideOkHttpClient 
          // The four interceptors and the authenticator are passed in this argument order and are
          // built on each call of this branch. Keep the order unless provideOkHttpClient is
          // changed to match, since the order in which OkHttp runs interceptors follows the order
          // they are added.
          return (T) NetworkModule_ProvideOkHttpClientFactory.provideOkHttpClient(singletonCImpl.networkModule, singletonCImpl.defaultHeaderInterceptor(), singletonCImpl.authenticationInterceptor(), singletonCImpl.localeInterceptor(), singletonCImpl.responseInterceptor(), singletonCImpl.tokenAuthenticator());

          case 8: // com.vallelix.dagger.modules.NetworkModule.provideNetworkUtils 
          return (T) NetworkModule_ProvideNetworkUtilsFactory.provideNetworkUtils(singletonCImpl.networkModule, ApplicationContextModule_ProvideContextFactory.provideContext(singletonCImpl.applicationContextModule), singletonCImpl.provideBuildConfigWrapperProvider.get());

          case 9: // com.vallelix.dagger.modules.AppModule.provideBuildConfigWrapper 
          return (T) AppModule_ProvideBuildConfigWrapperFactory.provideBuildConfigWrapper(singletonCImpl.appModule);

          case 10: // com.vallelix.storage.repository.featuretoggle.FeatureToggleRepository 
          // Wraps the Rx local toggle repository from case 2, not the coroutine one from case 12;
          // the two are separate objects.
          return (T) new FeatureToggleRepository(singletonCImpl.localFeatureToggleRepositoryProvider.get(), RxModule_ProvideIoSchedulerFactory.provideIoScheduler());

          case 11: // com.vallelix.feature.updating.forceupdate.ForceUpdateManager 
          // Reads toggles through the coroutine local repository (case 12) and takes time from the
          // clock module, so tests can swap the clock to drive timing.
          return (T) new ForceUpdateManager(ApplicationContextModule_ProvideContextFactory.provideContext(singletonCImpl.applicationContextModule), singletonCImpl.provideSharedStorageUtilsProvider.get(), singletonCImpl.localFeatureToggleRepositoryCoProvider.get(), new Logger(), ClockModule_ProvidesClockFactory.providesClock(singletonCImpl.clockModule));

          case 12: // com.vallelix.storage.repository.featuretoggle.LocalFeatureToggleRepositoryCo 
          // Same inputs as case 2 (context, gson, environment) but a different class. The Rx side
          // reaches case 2 and the coroutine side reaches this one, so toggle state is not shared
          // between them through this wiring.
          return (T) new LocalFeatureToggleRepositoryCo(ApplicationContextModule_ProvideContextFactory.provideContext(singletonCImpl.applicationContextModule), singletonCImpl.provideGsonProvider.get(), singletonCImpl.provideEnvironmentProvider.get());

          case 13: // com.vallelix.dagger.modules.AppModule.provideIDbHandler 
          // The database handler needs the Rx toggle repository, the update trigger (case 14),
          // gson and the local Json instance (case 15). All repositories that take the handler
          // therefore build these first.
          return (T) AppModule_ProvideIDbHandlerFactory.provideIDbHandler(singletonCImpl.appModule, ApplicationContextModule_ProvideContextFactory.provideContext(singletonCImpl.applicationContextModule), singletonCImpl.localFeatureToggleRepositoryProvider.get(), singletonCImpl.dBUpdateTriggerProvider.get(), singletonCImpl.provideGsonProvider.get(), singletonCImpl.provideLocalJsonProvider.get());

          case 14: // com.vallelix.storage.repository.DBUpdateTrigger 
          // The trigger runs on the timer scheduler, while the repositories that share it use the
          // IO scheduler.
          return (T) new DBUpdateTrigger(RxModule_ProvideTimerSchedulerFactory.provideTimerScheduler());

          case 15: // com.vallelix.dagger.modules.NetworkModule.provideLocalJson 
          return (T) NetworkModule_ProvideLocalJsonFactory.provideLocalJson(singletonCImpl.networkModule);

          case 16: // com.vallelix.dagger.modules.NetworkModule.provideAuthService 
          return (T) NetworkModule_ProvideAuthServiceFactory.provideAuthService(singletonCImpl.networkModule, singletonCImpl.provideOkHttpClientProvider.get(), singletonCImpl.provideGsonProvider.get(), singletonCImpl.provideEnvironmentProvider.get());

          case 17: // com.vallelix.storage.repository.UserRepository 
          // Shares the database handler and update trigger with the other database-backed
          // repositories (cases 21, 25, 27, 40, 80).
          return (T) new UserRepository(singletonCImpl.provideIDbHandlerProvider.get(), singletonCImpl.dBUpdateTriggerProvider.get(), RxModule_ProvideIoSchedulerFactory.provideIoScheduler());

          case 18: // com.vallelix.dagger.modules.AppModule.providePushProvider 
          return (T) AppModule_ProvidePushProviderFactory.providePushProvider(singletonCImpl.appModule);

          case 19: // com.vallelix.service.PlatformAnnouncementService 
          // The use case argument comes from a component method and is built on each call of this
          // branch. The bus and repository come from providers.
          return (T) new PlatformAnnouncementService(singletonCImpl.notificationBusProvider.get(), singletonCImpl.platformAnnouncementRepositoryProvider.get(), singletonCImpl.saveNewPlatformAnnouncementUseCase(), singletonCImpl.provideGsonProvider.get());

          case 20: // com.vallelix.service.NotificationBus 
          // The bus wraps the socket from case 4. NotificationBusCo (case 87) wraps this bus, so
          // both kinds of listener share one socket source when this provider holds a single
          // instance.
          return (T) new NotificationBus(singletonCImpl.provideEmitterSocketProvider.get(), singletonCImpl.provideSharedStorageUtilsProvider.get());

          case 21: // com.vallelix.storage.repository.PlatformAnnouncementRepository 
          return (T) new PlatformAnnouncementRepository(singletonCImpl.provideIDbHandlerProvider.get(), singletonCImpl.dBUpdateTriggerProvider.get());

          case 22: // com.vallelix.dagger.modules.AppModule.provideFirebaseAnalytics 
          return (T) AppModule_ProvideFirebaseAnalyticsFactory.provideFirebaseAnalytics(singletonCImpl.appModule, ApplicationContextModule_ProvideContextFactory.provideContext(singletonCImpl.applicationContextModule));

          case 23: // com.vallelix.usecase.kvi.MixpanelAnalyticsImpl 
          return (T) new MixpanelAnalyticsImpl(singletonCImpl.provideEnvironmentProvider.get(), singletonCImpl.provideMixpanelAPIProvider.get(), ApplicationContextModule_ProvideContextFactory.provideContext(singletonCImpl.applicationContextModule), singletonCImpl.provideSharedStorageUtilsProvider.get());

          case 24: // com.vallelix.dagger.modules.AppModule.provideMixpanelAPI 
          return (T) AppModule_ProvideMixpanelAPIFactory.provideMixpanelAPI(singletonCImpl.appModule, singletonCImpl.provideEnvironmentProvider.get());

          case 25: // com.vallelix.storage.repository.network.NetworkRepositoryRx 
          // Takes both the Rx toggle repository (case 10) and the coroutine one (case 26), plus
          // the Rx Vallelix service (case 6).
          return (T) new NetworkRepositoryRx(singletonCImpl.provideIDbHandlerProvider.get(), singletonCImpl.dBUpdateTriggerProvider.get(), singletonCImpl.provideSharedStorageUtilsProvider.get(), singletonCImpl.featureToggleRepositoryProvider.get(), RxModule_ProvideIoSchedulerFactory.provideIoScheduler(), singletonCImpl.featureToggleRepositoryCoProvider.get(), singletonCImpl.provideVallelixServiceProvider.get());

          case 26: // com.vallelix.storage.repository.featuretoggle.FeatureToggleRepositoryCo 
          return (T) new FeatureToggleRepositoryCo(ApplicationContextModule_ProvideContextFactory.provideContext(singletonCImpl.applicationContextModule), singletonCImpl.provideGsonProvider.get(), singletonCImpl.localFeatureToggleRepositoryCoProvider.get(), new Logger());

          case 27: // com.vallelix.storage.repository.network.NetworkRepositoryCo 
          // Uses the coroutine Vallelix service (case 30) and also a network repository from a
          // component method, so the Rx and coroutine network repositories are separate objects
          // here.
          return (T) new NetworkRepositoryCo(singletonCImpl.provideIDbHandlerProvider.get(), singletonCImpl.dBUpdateTriggerProvider.get(), singletonCImpl.provideSharedStorageUtilsProvider.get(), singletonCImpl.featureToggleRepositoryCoProvider.get(), singletonCImpl.networkRepository(), singletonCImpl.featureAnnouncementRepositoryProvider.get(), singletonCImpl.provideVallelixServiceCoProvider.get());

          case 28: // com.vallelix.storage.repository.FeatureAnnouncementRepository 
          return (T) new FeatureAnnouncementRepository();

          case 29: // com.vallelix.storage.repository.message.MessageTranslationRepository 
          return (T) new MessageTranslationRepository();

          case 30: // com.vallelix.dagger.modules.NetworkModule.provideVallelixServiceCo 
          return (T) NetworkModule_ProvideVallelixServiceCoFactory.provideVallelixServiceCo(singletonCImpl.networkModule, singletonCImpl.provideOkHttpClientProvider.get(), singletonCImpl.provideGsonProvider.get(), singletonCImpl.provideEnvironmentProvider.get());

          case 31: // com.vallelix.usecase.CheckAnalyticsToInitializeUseCase 
          // Receives the IO dispatcher directly from the dispatcher module, not the application
          // scope from case 60.
          return (T) new CheckAnalyticsToInitializeUseCase(singletonCImpl.trackingRepositoryProvider.get(), singletonCImpl.analyticsWrapper(), singletonCImpl.featureToggleRepositoryCoProvider.get(), DispatcherModule_ProvidesIoDispatcherFactory.providesIoDispatcher());

          case 32: // com.vallelix.storage.repository.TrackingRepository 
          return (T) new TrackingRepository(RxModule_ProvideIoSchedulerFactory.provideIoScheduler());

          case 33: // com.vallelix.feature.activitycontrol.LockoutRepository 
          return (T) new LockoutRepository();

          case 34: // com.vallelix.dagger.modules.NetworkModule.provideActivityControlService 
          // The activity-control, menu, message, group, activation, user, knowledge base, chat and
          // task services (cases 34, 39, 78, 79, 90, 91, 92, 96, 97) all come from the Retrofit
          // instance in case 35. Only the services in cases 6, 16, 30, 52, 84 and 99 use the
          // client directly.
          return (T) NetworkModule_ProvideActivityControlServiceFactory.provideActivityControlService(singletonCImpl.networkModule, singletonCImpl.provideRetrofitRxProvider.get());

          case 35: // com.vallelix.dagger.modules.NetworkModule.provideRetrofitRx 
          return (T) NetworkModule_ProvideRetrofitRxFactory.provideRetrofitRx(singletonCImpl.networkModule, singletonCImpl.provideOkHttpClientProvider.get(), singletonCImpl.provideGsonProvider.get(), singletonCImpl.provideEnvironmentProvider.get());

          case 36: // com.vallelix.feature.activitycontrol.usecase.CheckIsUserLockedOutUseCase 
          // Lockout checks read the coroutine network repository, the user repository, toggles and
          // the lockout repository from case 33.
          return (T) new CheckIsUserLockedOutUseCase(singletonCImpl.networkRepositoryCoProvider.get(), singletonCImpl.userRepositoryProvider.get(), singletonCImpl.featureToggleRepositoryCoProvider.get(), singletonCImpl.lockoutRepositoryProvider.get());

          case 37: // com.vallelix.service.CustomMenuService 
          return (T) new CustomMenuService(singletonCImpl.notificationBusProvider.get(), singletonCImpl.featureToggleRepositoryProvider.get(), singletonCImpl.fetchAndStoreMenuUseCaseProvider.get(), RxModule_ProvideIoSchedulerFactory.provideIoScheduler());

          case 38: // com.vallelix.usecase.FetchAndStoreMenuUseCase 
          // A new RequestDelayer is created on each call of this branch; it is not shared with
          // other consumers.
          return (T) new FetchAndStoreMenuUseCase(singletonCImpl.provideMenuServiceProvider.get(), singletonCImpl.menuRepositoryProvider.get(), singletonCImpl.featureToggleRepositoryProvider.get(), singletonCImpl.parseUrlForNavigationUseCase(), new FetchAndStoreMenuUseCase.RequestDelayer(), RxModule_ProvideIoSchedulerFactory.provideIoScheduler());

          case 39: // com.vallelix.dagger.modules.NetworkModule.provideMenuService 
          return (T) NetworkModule_ProvideMenuServiceFactory.provideMenuService(singletonCImpl.networkModule, singletonCImpl.provideRetrofitRxProvider.get());

          case 40: // com.vallelix.storage.repository.menu.MenuRepository 
          return (T) new MenuRepository(singletonCImpl.provideIDbHandlerProvider.get(), singletonCImpl.dBUpdateTriggerProvider.get(), singletonCImpl.featureToggleRepositoryProvider.get(), RxModule_ProvideIoSchedulerFactory.provideIoScheduler());

          case 41: // com.vallelix.feature.feedback.CheckFeedbackFormConditionsUseCase 
          // The date repository is rebuilt on each call, while the clock module supplies the time
          // used by the checks.
          return (T) new CheckFeedbackFormConditionsUseCase(singletonCImpl.featureToggleRepositoryCoProvider.get(), ApplicationContextModule_ProvideContextFactory.provideContext(singletonCImpl.applicationContextModule), singletonCImpl.feedbackDatesRepository(), singletonCImpl.provideSharedStorageUtilsProvider.get(), ClockModule_ProvidesClockFactory.providesClock(singletonCImpl.clockModule));

          case 42: // com.vallelix.dagger.modules.AppModule.provideRecipientsHelper 
          return (T) AppModule_ProvideRecipientsHelperFactory.provideRecipientsHelper(singletonCImpl.appModule, singletonCImpl.groupRepository(), singletonCImpl.provideIDbHandlerProvider.get());

          case 43: // com.vallelix.storage.repository.ChatRepository 
          return (T) new ChatRepository();

          case 44: // com.vallelix.storage.repository.knowledgebase.KnowledgeBasePagesRepository 
          return (T) new KnowledgeBasePagesRepository();

          case 45: // com.vallelix.storage.repository.knowledgebase.KnowledgeBaseRepository 
          return (T) new KnowledgeBaseRepository();

          case 46: // io.getstream.chat.android.client.ChatClient 
          // The chat client needs cases 47, 48, 49, 53 and 55, so the first request for it builds
          // the plugins, the token provider chain and the notification setup.
          return (T) StreamChatModule_ProvideChatClientFactory.provideChatClient(ApplicationContextModule_ProvideContextFactory.provideContext(singletonCImpl.applicationContextModule), singletonCImpl.provideOfflinePluginFactoryProvider.get(), singletonCImpl.provideStatePluginFactoryProvider.get(), singletonCImpl.provideNotificationConfigProvider.get(), singletonCImpl.provideNotificationHandlerFactoryProvider.get(), singletonCImpl.provideStreamApiKeyProvider.get());

          case 47: // io.getstream.chat.android.offline.plugin.factory.StreamOfflinePluginFactory 
          return (T) StreamChatModule_ProvideOfflinePluginFactoryFactory.provideOfflinePluginFactory(ApplicationContextModule_ProvideContextFactory.provideContext(singletonCImpl.applicationContextModule));

          case 48: // io.getstream.chat.android.state.plugin.factory.StreamStatePluginFactory 
          return (T) StreamChatModule_ProvideStatePluginFactoryFactory.provideStatePluginFactory(ApplicationContextModule_ProvideContextFactory.provideContext(singletonCImpl.applicationContextModule));

          case 49: // io.getstream.chat.android.client.notifications.handler.NotificationConfig 
          // The notification config depends on the token provider (case 50), which reads stored
          // credentials and the network repository. Building the config therefore builds that
          // whole chain.
          return (T) StreamChatModule_ProvideNotificationConfigFactory.provideNotificationConfig(singletonCImpl.streamTokenProvider.get());

          case 50: // com.vallelix.feature.stream.chat.auth.StreamTokenProvider 
          return (T) new StreamTokenProvider(singletonCImpl.provideStreamCredentialsRepositoryProvider.get(), singletonCImpl.getStreamTokenUseCase(), singletonCImpl.networkRepositoryCoProvider.get(), singletonCImpl.featureToggleRepositoryCoProvider.get(), new Logger());

          case 51: // com.vallelix.feature.stream.chat.auth.StreamCredentialsRepository 
          return (T) StreamChatModule_ProvideStreamCredentialsRepositoryFactory.provideStreamCredentialsRepository(singletonCImpl.provideSharedStorageUtilsProvider.get(), new Logger());

          case 52: // com.vallelix.dagger.modules.NetworkModule.provideStreamChatService 
          return (T) NetworkModule_ProvideStreamChatServiceFactory.provideStreamChatService(singletonCImpl.networkModule, singletonCImpl.provideOkHttpClientProvider.get(), singletonCImpl.provideGsonProvider.get(), singletonCImpl.provideEnvironmentProvider.get());

          case 53: // io.getstream.chat.android.client.notifications.handler.NotificationHandler 
          // The handler reuses the config from case 49 through its provider; it does not create a
          // new one.
          return (T) StreamChatModule_ProvideNotificationHandlerFactoryFactory.provideNotificationHandlerFactory(ApplicationContextModule_ProvideContextFactory.provideContext(singletonCImpl.applicationContextModule), singletonCImpl.provideNotificationConfigProvider.get(), singletonCImpl.provideStreamNotificationManagerProvider.get());

          case 54: // com.vallelix.feature.stream.chat.notification.StreamNotificationManager 
          return (T) StreamChatModule_ProvideStreamNotificationManagerFactory.provideStreamNotificationManager(ApplicationContextModule_ProvideContextFactory.provideContext(singletonCImpl.applicationContextModule), new Logger());

          // Bound as a plain String and selected by the environment, so this case's binding is the
          // only one of type String resolved here. Another String binding would need a qualifier
          // to tell them apart.
          case 55: // java.lang.String 
          return (T) StreamChatModule_ProvideStreamApiKeyFactory.provideStreamApiKey(singletonCImpl.provideEnvironmentProvider.get(), new StreamApiKeyProvider());

          case 56: // com.vallelix.feature.stream.chat.di.StreamChatModule.provideStreamUserManager 
          // Takes the chat client, credentials, token provider and a token use case built on each
          // call of this branch.
          return (T) StreamChatModule_ProvideStreamUserManagerFactory.provideStreamUserManager(singletonCImpl.provideChatClientProvider.get(), singletonCImpl.provideStreamCredentialsRepositoryProvider.get(), singletonCImpl.streamTokenProvider.get(), singletonCImpl.getStreamTokenUseCase());

          case 57: // com.vallelix.usecase.CheckIsInternalUrlUseCase 
          return (T) new CheckIsInternalUrlUseCase(singletonCImpl.provideEnvironmentProvider.get(), singletonCImpl.provideIDbHandlerProvider.get(), new Logger());

          case 58: // com.vallelix.storage.repository.device.DeviceRepositoryCo 
          return (T) new DeviceRepositoryCo(singletonCImpl.settingsRepositoryProvider.get());

          case 59: // com.vallelix.storage.repository.SettingsRepository 
          return (T) new SettingsRepository();

          case 60: // com.vallelix.dagger.modules.DispatcherModule.providesApplicationScope 
          // The application scope runs on the default dispatcher. Coroutine work started in it is
          // not tied to any screen.
          return (T) DispatcherModule_ProvidesApplicationScopeFactory.providesApplicationScope(DispatcherModule_ProvidesDefaultDispatcherFactory.providesDefaultDispatcher());

          case 61: // com.vallelix.dagger.modules.AppModule.provideMarkDownRenderer 
          return (T) AppModule_ProvideMarkDownRendererFactory.provideMarkDownRenderer(singletonCImpl.appModule, ApplicationContextModule_ProvideContextFactory.provideContext(singletonCImpl.applicationContextModule));

          case 62: // com.vallelix.storage.repository.journey.JourneyTranslationRepository 
          return (T) new JourneyTranslationRepository();

          case 63: // com.vallelix.service.BadgeService 
          // Created with no arguments and then filled by member injection, so its fields are set
          // only after injectBadgeService returns.
          return (T) singletonCImpl.injectBadgeService(BadgeService_Factory.newInstance());

          case 64: // com.vallelix.storage.repository.SharedPreferenceRepository 
          return (T) new SharedPreferenceRepository(singletonCImpl.sharedPreferences());

          case 65: // com.vallelix.composable.richtext.HtmlMediaDimensionMapperImpl 
          return (T) new HtmlMediaDimensionMapperImpl();

          case 66: // com.vallelix.composable.richtext.HtmlFileAttachmentMapperImpl 
          return (T) new HtmlFileAttachmentMapperImpl();

          case 67: // com.vallelix.composable.richtext.OutOfSpecHTMLMapperImpl 
          return (T) new OutOfSpecHTMLMapperImpl();

          case 68: // com.vallelix.composable.richtext.HtmlImageCaptionMapperImpl 
          return (T) new HtmlImageCaptionMapperImpl();

          case 69: // com.vallelix.feature.stream.chat.di.StreamChatModule.provideStreamChatComponentFactory 
          return (T) StreamChatModule_ProvideStreamChatComponentFactoryFactory.provideStreamChatComponentFactory();

          case 70: // com.vallelix.feature.stream.chat.di.StreamChatModule.provideDefaultReactionIconFactory 
          return (T) StreamChatModule_ProvideDefaultReactionIconFactoryFactory.provideDefaultReactionIconFactory(singletonCImpl.provideReactionTypeProvider.get());

          case 71: // com.vallelix.dagger.modules.ReactionModule.provideReactionTypeProvider 
          return (T) ReactionModule_ProvideReactionTypeProviderFactory.provideReactionTypeProvider();

          case 72: // com.vallelix.feature.stream.chat.di.StreamChatModule.provideChatBotReactionIconFactory 
          return (T) StreamChatModule_ProvideChatBotReactionIconFactoryFactory.provideChatBotReactionIconFactory(singletonCImpl.provideChatBotReactionTypeProvider.get());

          case 73: // com.vallelix.dagger.modules.ReactionModule.provideChatBotReactionTypeProvider 
          return (T) ReactionModule_ProvideChatBotReactionTypeProviderFactory.provideChatBotReactionTypeProvider();

          case 74: // com.vallelix.feature.updating.AppUpdateHelper 
          return (T) new AppUpdateHelper(singletonCImpl.provideAppUpdateManagerProvider.get(), singletonCImpl.defaultPlayServicesAvailabilityCheckerProvider.get(), new Logger());

          case 75: // com.google.android.play.core.appupdate.AppUpdateManager 
          return (T) AppUpdateModule_Companion_ProvideAppUpdateManagerFactory.provideAppUpdateManager(ApplicationContextModule_ProvideContextFactory.provideContext(singletonCImpl.applicationContextModule));

          case 76: // com.vallelix.feature.updating.DefaultPlayServicesAvailabilityChecker 
          return (T) new DefaultPlayServicesAvailabilityChecker(ApplicationContextModule_ProvideContextFactory.provideContext(singletonCImpl.applicationContextModule));

          case 77: // com.vallelix.dagger.modules.NetworkModule.provideFileUtils 
          return (T) NetworkModule_ProvideFileUtilsFactory.provideFileUtils(singletonCImpl.networkModule);

          case 78: // com.vallelix.dagger.modules.NetworkModule.provideMessageService 
          return (T) NetworkModule_ProvideMessageServiceFactory.provideMessageService(singletonCImpl.networkModule, singletonCImpl.provideRetrofitRxProvider.get());

          case 79: // com.vallelix.dagger.modules.NetworkModule.provideGroupService 
          return (T) NetworkModule_ProvideGroupServiceFactory.provideGroupService(singletonCImpl.networkModule, singletonCImpl.provideRetrofitRxProvider.get());

          case 80: // com.vallelix.storage.repository.GroupRepository 
          return (T) new GroupRepository(singletonCImpl.provideIDbHandlerProvider.get(), singletonCImpl.dBUpdateTriggerProvider.get(), RxModule_ProvideIoSchedulerFactory.provideIoScheduler(), DispatcherModule_ProvidesIoDispatcherFactory.providesIoDispatcher());

          case 81: // com.vallelix.service.DndService 
          return (T) new DndService(singletonCImpl.notificationBusProvider.get(), singletonCImpl.dndStatusUseCase(), singletonCImpl.presenceDndRepositoryProvider.get());

          case 82: // com.vallelix.storage.repository.PresenceDndRepository 
          return (T) new PresenceDndRepository();

          case 83: // com.vallelix.service.MembershipsService 
          return (T) new MembershipsService(singletonCImpl.provideIDbHandlerProvider.get(), singletonCImpl.groupRepository(), new Logger(), singletonCImpl.notificationBusProvider.get());

          case 84: // com.vallelix.dagger.modules.NetworkModule.provideVallelixServiceKtx 
          // Uses the network Json instance from case 85 instead of gson, unlike the other Vallelix
          // services.
          return (T) NetworkModule_ProvideVallelixServiceKtxFactory.provideVallelixServiceKtx(singletonCImpl.networkModule, singletonCImpl.provideOkHttpClientProvider.get(), singletonCImpl.provideNetworkJsonProvider.get(), singletonCImpl.provideEnvironmentProvider.get());

          case 85: // com.vallelix.dagger.modules.NetworkModule.provideNetworkJson 
          return (T) NetworkModule_ProvideNetworkJsonFactory.provideNetworkJson(singletonCImpl.networkModule);

          case 86: // com.vallelix.usecase.ListenForTaskUpdatesUseCase 
          return (T) new ListenForTaskUpdatesUseCase(singletonCImpl.notificationBusCoProvider.get(), singletonCImpl.provideGsonProvider.get(), singletonCImpl.provideIDbHandlerProvider.get(), singletonCImpl.provideSharedStorageUtilsProvider.get());

          case 87: // com.vallelix.service.NotificationBusCo 
          // Wraps the Rx bus from case 20, so the listeners in cases 86, 88 and 89 use the same
          // source as the Rx consumers.
          return (T) new NotificationBusCo(singletonCImpl.notificationBusProvider.get());

          case 88: // com.vallelix.feature.journeys.menu.ListenForJourneyUpdatesUseCase 
          return (T) new ListenForJourneyUpdatesUseCase(singletonCImpl.notificationBusCoProvider.get(), singletonCImpl.provideGsonProvider.get(), singletonCImpl.provideSharedStorageUtilsProvider.get());

          case 89: // com.vallelix.usecase.news.ListenForNewsUpdateUseCase 
          return (T) new ListenForNewsUpdateUseCase(singletonCImpl.notificationBusCoProvider.get(), singletonCImpl.provideSharedStorageUtilsProvider.get(), singletonCImpl.provideGsonProvider.get());

          case 90: // com.vallelix.dagger.modules.NetworkModule.provideActivationService 
          return (T) NetworkModule_ProvideActivationServiceFactory.provideActivationService(singletonCImpl.networkModule, singletonCImpl.provideRetrofitRxProvider.get());

          case 91: // com.vallelix.dagger.modules.NetworkModule.provideUserService 
          return (T) NetworkModule_ProvideUserServiceFactory.provideUserService(singletonCImpl.networkModule, singletonCImpl.provideRetrofitRxProvider.get());

          case 92: // com.vallelix.dagger.modules.NetworkModule.knowledgeBaseServiceService 
          return (T) NetworkModule_KnowledgeBaseServiceServiceFactory.knowledgeBaseServiceService(singletonCImpl.networkModule, singletonCImpl.provideRetrofitRxProvider.get());

          case 93: // com.vallelix.ui.models.mappers.CommonMappers 
          // The two string providers and the availability use case are rebuilt on each call of
          // this branch.
          return (T) new CommonMappers(singletonCImpl.stringProvider(), singletonCImpl.filesStringProvider(), singletonCImpl.getMessageOptionTypeAvailabilityUseCase());

          case 94: // com.vallelix.feature.options.message.MessageOptionsRuleFactory 
          return (T) new MessageOptionsRuleFactory();

          case 95: // com.vallelix.feature.stream.chat.di.StreamChatModule.provideStreamChannelManager 
          // Needs the chat client (case 46), so asking for the channel manager can trigger the
          // full chat client setup.
          return (T) StreamChatModule_ProvideStreamChannelManagerFactory.provideStreamChannelManager(singletonCImpl.provideChatClientProvider.get(), singletonCImpl.networkRepositoryCoProvider.get(), singletonCImpl.getUsersByIdsUseCase(), new Logger());

          case 96: // com.vallelix.dagger.modules.NetworkModule.provideChatService 
          return (T) NetworkModule_ProvideChatServiceFactory.provideChatService(singletonCImpl.networkModule, singletonCImpl.provideRetrofitRxProvider.get());

          case 97: // com.vallelix.dagger.modules.NetworkModule.provideTaskService 
          return (T) NetworkModule_ProvideTaskServiceFactory.provideTaskService(singletonCImpl.networkModule, singletonCImpl.provideRetrofitRxProvider.get());

          case 98: // com.vallelix.usecase.uploader.UploadRepository 
          return (T) new UploadRepository(RxModule_ProvideIoSchedulerFactory.provideIoScheduler());

          case 99: // com.vallelix.dagger.modules.NetworkModule.provideFileService 
          return (T) NetworkModule_ProvideFileServiceFactory.provideFileService(singletonCImpl.networkModule, singletonCImpl.provideOkHttpClientProvider.get(), singletonCImpl.provideGsonProvider.get(), singletonCImpl.provideEnvironmentProvider.get());

          // Any id not handled above ends up here. The id is put in the error so the bad provider
          // index can be seen.
          default: throw new AssertionError(id);
        }
      }
    }
  }
}
